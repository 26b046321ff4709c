package mobi.brilevik;

import android.app.Activity;

import java.util.List;

/**
 * The saved pan, voter or driving cards of one kind, shown as ListAdapter shows the others.
 */
public class ListpanAdapter extends ListAdapter {

    public ListpanAdapter(Activity activity, List<Cardgetset> cardList, String card) {
        super(activity, cardList, card);
    }
}
