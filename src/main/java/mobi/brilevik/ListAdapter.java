/*
 * Binds a list of Cardgetset rows to the platform's two-line list item, with the name in the top
 * line and the number in the bottom one.
 */
package mobi.brilevik;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The saved cards of one kind, a row each with the card's name and number.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> {

    /**
     * Kept as given, not copied: the rows and the count come from this list each time the
     * RecyclerView asks.
     */
    private final List<Cardgetset> cardList;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_name, txt_number;

        public MyViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(android.R.id.text1);
            txt_number = view.findViewById(android.R.id.text2);
        }
    }

    public ListAdapter(Activity activity, List<Cardgetset> cardList, String card) {
        this.activity = activity;
        this.cardList = cardList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 holds the text1 and text2 views that the holder looks up.
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(activity)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txt_name.setText(cardList.get(position).getName());
        holder.txt_number.setText(cardList.get(position).getNumber());
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }
}
