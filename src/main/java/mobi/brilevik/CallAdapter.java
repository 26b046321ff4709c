/*
 * Shows a list of card categories as cards, picking each row's icon, saved-card count and tap
 * behaviour from the record's id. Tapping a card plays a push animation and opens an AlertView
 * with View, Rename and Delete. View asks DatabaseHelper for saved cards and starts an entry
 * screen or ListActivity. Rename saves the name with updatecat and sets a fresh CallAdapter, built
 * from getcategory(), on the RecyclerView. Delete and the delete icon remove the category from the
 * database and from categoryList, then refresh this adapter, so the caller's list shrinks too.
 */
package mobi.brilevik;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.irozon.alertview.AlertActionStyle;
import com.irozon.alertview.AlertStyle;
import com.irozon.alertview.AlertView;
import com.irozon.alertview.objects.AlertAction;

import java.util.List;

import mobi.brilevik.activity.AadharCardActivity;
import mobi.brilevik.activity.DrivingCardActivity;
import mobi.brilevik.activity.ListActivity;
import mobi.brilevik.activity.PanCardActivity;
import mobi.brilevik.activity.VotingCardActivity;

/**
 * Lists card categories in a RecyclerView. The built-in categories, seeded with ids 1 to 8, each
 * have their own icon, count query and target screen. User-added categories come after them, and
 * they share the "others" icon, count query and screens.
 */
public class CallAdapter extends RecyclerView.Adapter<CallAdapter.MyViewHolder> {

    /**
     * Rows in display order. Names and ids are read from it on bind, and deletes call remove on
     * it, so an unmodifiable list would throw UnsupportedOperationException on the first delete.
     */
    private List<Cardgetset> categoryList;
    /**
     * Host activity, used as the Context for DatabaseHelper, dialogs, toasts and the animation,
     * and as the launcher for every Intent started here.
     */
    AppCompatActivity activity;
    /**
     * Replaced with a new helper on every bind. The View actions read this field when tapped, so
     * they use whichever helper the latest bind stored, not the one made at their own bind.
     */
    DatabaseHelper databaseHelper;
    /**
     * The RecyclerView this adapter is shown in, kept so the Rename actions can set a rebuilt
     * adapter on it.
     */
    public RecyclerView rec;
    /**
     * Loaded once in the constructor. Every row's click starts this same Animation object on the
     * tapped card.
     */
    Animation push_animation;


    /**
     * Holds the row's child views, looked up once when a row is inflated, so binding a recycled
     * row does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_cat;
        public ImageView img_delete, img_card;
        public RelativeLayout rel_card;

        public CardView cardView;
        /**
         * Shows how many cards are saved under the row's category. The number comes from the query
         * chosen in onBindViewHolder.
         */
        public TextView txt_size;


        /**
         * Finds each child in the inflated cat_card_layout by id. findViewById returns null for an
         * id the layout lacks, and that null is only noticed when a bind uses the field.
         */
        public MyViewHolder(View view) {
            super(view);
            txt_cat = view.findViewById(R.id.txt_cat);
            txt_size = view.findViewById(R.id.txt_size);
            img_delete = view.findViewById(R.id.img_delete);
            img_card = view.findViewById(R.id.img_card);
            rel_card = view.findViewById(R.id.rel_card);
        }
    }

    /**
     * Decodes a whole byte array holding an encoded image into a Bitmap. BitmapFactory returns
     * null when the bytes cannot be decoded, and a null array throws at image.length before any
     * decoding.
     */
    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    /**
     * Stores the given list and views without copying them and loads the push animation once, so
     * binds and clicks reuse it.
     */
    public CallAdapter(AppCompatActivity activity, List<Cardgetset> categoryList, RecyclerView rec) {
        this.categoryList = categoryList;
        this.activity = activity;
        this.rec = rec;
        push_animation = AnimationUtils.loadAnimation(activity, R.anim.button_push);
    }

    /**
     * Inflates one card layout for each new holder. Passing parent lets the layout's own size
     * params apply, and attachToRoot is false because RecyclerView attaches the view itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cat_card_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Fills one row and sets up its click handlers. SetTextI18n is suppressed because the counts
     * are shown by joining a number onto an empty string.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The seeded id, not the position, tells which built-in category a row is, so the rows
        // after a deleted one keep their own icon, count and screens. Ids from 9 on are user-added.
        final int kind = categoryList.get(position).getId() - 1;
        // only user-added categories (after the eight built-in ones) can be deleted
        if (kind > 7) {
            // Example: a record with id 9 gives kind 8, so the icon shows, while id 8 gives kind 7
            // and hides it.
            holder.img_delete.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon also takes up no space in the row.
            holder.img_delete.setVisibility(View.GONE);
        }
        if (position % 2 == 0) {
            holder.txt_size.setTextColor(Color.parseColor("#F77722"));
        } else {
            holder.txt_size.setTextColor(Color.parseColor("#F77722"));
        }
        // A new helper is made on every bind and stored in the field. The counts below use it, and
        // so do the View actions when they are tapped later.
        databaseHelper = new DatabaseHelper(activity);
        // Each branch sets the icon and then a count, which is the size of the list the query
        // returns turned into text. For example, a query that returns three items shows "3".
        if (kind == 0) {
            holder.img_card.setImageResource(R.drawable.aadhar_card);
            holder.txt_size.setText("" + databaseHelper.getcard("1").size());
        } else if (kind == 1) {
            holder.img_card.setImageResource(R.drawable.pan_card);
            // Kinds 1 to 3 count with getpancard and the keys "1" to "3". The other kinds
            // use getcard with the keys "1" to "6", so the same key means a different set under
            // each method.
            holder.txt_size.setText("" + databaseHelper.getpancard("1").size());
        } else if (kind == 2) {
            holder.img_card.setImageResource(R.drawable.voting_card);
            holder.txt_size.setText("" + databaseHelper.getpancard("2").size());
        } else if (kind == 3) {
            holder.txt_size.setText("" + databaseHelper.getpancard("3").size());
            holder.img_card.setImageResource(R.drawable.driving_card);
        } else if (kind == 4) {
            holder.img_card.setImageResource(R.drawable.passport);
            holder.txt_size.setText("" + databaseHelper.getcard("2").size());
        } else if (kind == 5) {
            holder.img_card.setImageResource(R.drawable.busines_card);
            holder.txt_size.setText("" + databaseHelper.getcard("3").size());
        } else if (kind == 6) {
            holder.img_card.setImageResource(R.drawable.rc_book);
            holder.txt_size.setText("" + databaseHelper.getcard("4").size());
        } else if (kind == 7) {
            holder.img_card.setImageResource(R.drawable.others_card);
            holder.txt_size.setText("" + databaseHelper.getcard("5").size());
        } else {
            // All user-added categories use the key "6", so every one of these rows shows the same
            // count, whichever category it is.
            holder.img_card.setImageResource(R.drawable.others_card);
            holder.txt_size.setText("" + databaseHelper.getcard("6").size());
        }
        // The tag stores the bind position, and each branch reads it back with
        // Integer.parseInt(toString()) to find the dialog title.
        holder.rel_card.setTag(position);
        // Every handler set up here uses the position captured at this bind, not the row's current
        // position. Each handler finds the right row only while the list order is unchanged since
        // that bind.
        holder.rel_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation only plays on the card. The dialog below opens at once and does
                // not wait for the animation to end.
                view.startAnimation(push_animation);
                // Kinds 0 to 7 select a built-in category, and any other falls to the last branch
                // for user-added ones.
                if (kind == 0) {
                    // The title is the category name at the tagged position, which is the same
                    // index as the captured position. The message is empty.
                    AlertView alert = new AlertView(categoryList.get(Integer.parseInt(holder.rel_card.getTag().toString())).getName(), "", AlertStyle.DIALOG);
                    // Which screen opens is decided when View is tapped, not at bind time, so
                    // cards saved since the bind can change it.
                    alert.addAction(new AlertAction("View", AlertActionStyle.NEGATIVE, action -> {

                        // Each View action repeats the count query used for this kind above,
                        // and the two must stay paired. With no saved cards it opens the entry
                        // screen, otherwise the list screen.
                        if (databaseHelper.getcard("1").size() == 0) {
                            Intent i = new Intent(activity, AadharCardActivity.class);
                            // The "card" extra tells the target screen which card kind to handle.
                            // Kinds 4 to 7 and user-added rows reuse AadharCardActivity and
                            // differ only in this value.
                            i.putExtra("card", "aadhar");
                            activity.startActivity(i);
                        } else {
                            // Both branches send the same "card" value, so the entry screen and
                            // the list screen are told the same kind.
                            Intent i = new Intent(activity, ListActivity.class);
                            i.putExtra("card", "aadhar");
                            activity.startActivity(i);
                        }
                    }));
                    // The input dialog shows the current name as its body text and starts with an
                    // empty field that shows the hint.
                    alert.addAction(new AlertAction("Rename", AlertActionStyle.NEGATIVE, action -> {
                        new MaterialDialog.Builder(activity)
                            .title("Rename Category")
                            .content(holder.txt_cat.getText().toString())
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("type new category name", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String value = input.toString();
                                    // Only a completely empty entry is turned away. Input made
                                    // only of spaces passes this check and is saved as the name.
                                    if (!value.equalsIgnoreCase("")) {
                                        DatabaseHelper db = new DatabaseHelper(activity);
                                        // The id comes from a fresh getcategory() read at the
                                        // captured position, not from categoryList, and updatecat
                                        // receives it as a string. For example, position 8 renames
                                        // the ninth entry that getcategory() returns.
                                        db.updatecat(String.valueOf(db.getcategory().get(position).getId()), value);
                                        // categoryList is left as it is. A whole new adapter is
                                        // built from the stored categories and set on rec, so
                                        // every row rebinds with the saved names and this adapter
                                        // is no longer shown.
                                        CallAdapter callAdapter = new CallAdapter(activity, db.getcategory(), rec);
                                        callAdapter.notifyDataSetChanged();
                                        rec.setAdapter(callAdapter);
                                    } else {
                                        // Empty input changes neither the database nor the list.
                                        // It only shows a short toast.
                                        Toast.makeText(activity, "Please enter value...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).show();
                    }));
                    // The dialog offers Delete for built-in kinds too, while the row's delete icon
                    // is shown only for user-added ones.
                    alert.addAction(new AlertAction("Delete", AlertActionStyle.NEGATIVE, action -> {
                        DatabaseHelper db = new DatabaseHelper(activity);
                        // The steps run in order: remove the database row, then the list entry at
                        // the same index, then rebind.
                        db.deletecategory(String.valueOf(db.getcategory().get(position).getId()));
                        categoryList.remove(position);
                        // notifyDataSetChanged shows no remove animation, but every visible row
                        // rebinds, so its handlers capture the new positions.
                        notifyDataSetChanged();
                    }));
                    alert.show(activity);
                } else if (kind == 1) {
                    AlertView alert = new AlertView(categoryList.get(Integer.parseInt(holder.rel_card.getTag().toString())).getName(), "", AlertStyle.DIALOG);
                    alert.addAction(new AlertAction("View", AlertActionStyle.NEGATIVE, action -> {

                        // Kinds 1 to 3 open their own entry screens with no extra when empty. Only
                        // the list path passes a "card" value, here "pan".
                        if (databaseHelper.getpancard("1").size() == 0) {
                            Intent intent = new Intent(activity, PanCardActivity.class);
                            activity.startActivity(intent);
                        } else {
                            Intent i = new Intent(activity, ListActivity.class);
                            i.putExtra("card", "pan");
                            activity.startActivity(i);
                        }
                    }));
                    alert.addAction(new AlertAction("Rename", AlertActionStyle.NEGATIVE, action -> {
                        new MaterialDialog.Builder(activity)
                            .title("Rename Category")
                            .content(holder.txt_cat.getText().toString())
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("type new category name", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String value = input.toString();
                                    if (!value.equalsIgnoreCase("")) {
                                        DatabaseHelper db = new DatabaseHelper(activity);
                                        // Same steps as the other Rename actions: the id comes
                                        // from getcategory() at the bind position, then a rebuilt
                                        // adapter replaces this one.
                                        db.updatecat(String.valueOf(db.getcategory().get(position).getId()), value);
                                        CallAdapter callAdapter = new CallAdapter(activity, db.getcategory(), rec);
                                        callAdapter.notifyDataSetChanged();
                                        rec.setAdapter(callAdapter);
                                    } else {
                                        Toast.makeText(activity, "Please enter value...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).show();
                    }));
                    alert.addAction(new AlertAction("Delete", AlertActionStyle.NEGATIVE, action -> {
                        DatabaseHelper db = new DatabaseHelper(activity);
                        // Same delete steps as kind 0: the database first, then the list entry at
                        // the bind position, then a full rebind.
                        db.deletecategory(String.valueOf(db.getcategory().get(position).getId()));
                        categoryList.remove(position);
                        notifyDataSetChanged();
                    }));
                    alert.show(activity);
                } else if (kind == 2) {
                    AlertView alert = new AlertView(categoryList.get(Integer.parseInt(holder.rel_card.getTag().toString())).getName(), "", AlertStyle.DIALOG);
                    alert.addAction(new AlertAction("View", AlertActionStyle.NEGATIVE, action -> {

                        // Matches the bind-time count for this kind, getpancard("2"). When empty
                        // it opens VotingCardActivity with no extra, otherwise the list with
                        // "vote".
                        if (databaseHelper.getpancard("2").size() == 0) {
                            Intent i = new Intent(activity, VotingCardActivity.class);
                            activity.startActivity(i);
                        } else {
                            Intent i = new Intent(activity, ListActivity.class);
                            i.putExtra("card", "vote");
                            activity.startActivity(i);
                        }
                    }));
                    alert.addAction(new AlertAction("Rename", AlertActionStyle.NEGATIVE, action -> {
                        new MaterialDialog.Builder(activity)
                            .title("Rename Category")
                            .content(holder.txt_cat.getText().toString())
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("type new category name", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String value = input.toString();
                                    if (!value.equalsIgnoreCase("")) {
                                        DatabaseHelper db = new DatabaseHelper(activity);
                                        // Renaming uses the same position-based id lookup and
                                        // adapter rebuild as every other kind.
                                        db.updatecat(String.valueOf(db.getcategory().get(position).getId()), value);
                                        CallAdapter callAdapter = new CallAdapter(activity, db.getcategory(), rec);
                                        callAdapter.notifyDataSetChanged();
                                        rec.setAdapter(callAdapter);
                                    } else {
                                        Toast.makeText(activity, "Please enter value...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).show();
                    }));
                    alert.addAction(new AlertAction("Delete", AlertActionStyle.NEGATIVE, action -> {
                        DatabaseHelper db = new DatabaseHelper(activity);
                        // Deleting follows the same order as the other kinds, so the list and the
                        // database lose the entry at the same index.
                        db.deletecategory(String.valueOf(db.getcategory().get(position).getId()));
                        categoryList.remove(position);
                        notifyDataSetChanged();
                    }));
                    alert.show(activity);
                } else if (kind == 3) {
                    AlertView alert = new AlertView(categoryList.get(Integer.parseInt(holder.rel_card.getTag().toString())).getName(), "", AlertStyle.DIALOG);
                    alert.addAction(new AlertAction("View", AlertActionStyle.NEGATIVE, action -> {

                        // Paired with getpancard("3") from the bind. When empty it opens
                        // DrivingCardActivity with no extra, otherwise the list with "drive".
                        if (databaseHelper.getpancard("3").size() == 0) {
                            Intent i = new Intent(activity, DrivingCardActivity.class);
                            activity.startActivity(i);
                        } else {
                            Intent i = new Intent(activity, ListActivity.class);
                            i.putExtra("card", "drive");
                            activity.startActivity(i);
                        }
                    }));
                    alert.addAction(new AlertAction("Rename", AlertActionStyle.NEGATIVE, action -> {
                        new MaterialDialog.Builder(activity)
                            .title("Rename Category")
                            .content(holder.txt_cat.getText().toString())
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("type new category name", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String value = input.toString();
                                    if (!value.equalsIgnoreCase("")) {
                                        DatabaseHelper db = new DatabaseHelper(activity);
                                        // Renaming uses the same lookup and rebuild as the other
                                        // kinds. Only the dialog it came from differs.
                                        db.updatecat(String.valueOf(db.getcategory().get(position).getId()), value);
                                        CallAdapter callAdapter = new CallAdapter(activity, db.getcategory(), rec);
                                        callAdapter.notifyDataSetChanged();
                                        rec.setAdapter(callAdapter);
                                    } else {
                                        Toast.makeText(activity, "Please enter value...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).show();
                    }));
                    alert.addAction(new AlertAction("Delete", AlertActionStyle.NEGATIVE, action -> {
                        DatabaseHelper db = new DatabaseHelper(activity);
                        // Deleting follows the same order as the other kinds.
                        db.deletecategory(String.valueOf(db.getcategory().get(position).getId()));
                        categoryList.remove(position);
                        notifyDataSetChanged();
                    }));
                    alert.show(activity);
                } else if (kind == 4) {
                    AlertView alert = new AlertView(categoryList.get(Integer.parseInt(holder.rel_card.getTag().toString())).getName(), "", AlertStyle.DIALOG);
                    alert.addAction(new AlertAction("View", AlertActionStyle.NEGATIVE, action -> {

                        // Kind 4 counts with getcard("2") and sends "passport" to both screens. It
                        // reuses AadharCardActivity for entry.
                        if (databaseHelper.getcard("2").size() == 0) {
                            Intent i = new Intent(activity, AadharCardActivity.class);
                            i.putExtra("card", "passport");
                            activity.startActivity(i);
                        } else {
                            Intent i = new Intent(activity, ListActivity.class);
                            i.putExtra("card", "passport");
                            activity.startActivity(i);
                        }
                    }));
                    alert.addAction(new AlertAction("Rename", AlertActionStyle.NEGATIVE, action -> {
                        new MaterialDialog.Builder(activity)
                            .title("Rename Category")
                            .content(holder.txt_cat.getText().toString())
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("type new category name", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String value = input.toString();
                                    if (!value.equalsIgnoreCase("")) {
                                        DatabaseHelper db = new DatabaseHelper(activity);
                                        // Renaming uses the same lookup and rebuild as the other
                                        // kinds.
                                        db.updatecat(String.valueOf(db.getcategory().get(position).getId()), value);
                                        CallAdapter callAdapter = new CallAdapter(activity, db.getcategory(), rec);
                                        callAdapter.notifyDataSetChanged();
                                        rec.setAdapter(callAdapter);
                                    } else {
                                        Toast.makeText(activity, "Please enter value...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).show();
                    }));
                    alert.addAction(new AlertAction("Delete", AlertActionStyle.NEGATIVE, action -> {
                        DatabaseHelper db = new DatabaseHelper(activity);
                        // Deleting follows the same order as the other kinds.
                        db.deletecategory(String.valueOf(db.getcategory().get(position).getId()));
                        categoryList.remove(position);
                        notifyDataSetChanged();
                    }));
                    alert.show(activity);
                } else if (kind == 5) {
                    AlertView alert = new AlertView(categoryList.get(Integer.parseInt(holder.rel_card.getTag().toString())).getName(), "", AlertStyle.DIALOG);
                    alert.addAction(new AlertAction("View", AlertActionStyle.NEGATIVE, action -> {

                        // Kind 5 pairs getcard("3") with the "business" extra on both paths.
                        if (databaseHelper.getcard("3").size() == 0) {
                            Intent i = new Intent(activity, AadharCardActivity.class);
                            i.putExtra("card", "business");
                            activity.startActivity(i);
                        } else {
                            Intent i = new Intent(activity, ListActivity.class);
                            i.putExtra("card", "business");
                            activity.startActivity(i);
                        }
                    }));
                    alert.addAction(new AlertAction("Rename", AlertActionStyle.NEGATIVE, action -> {
                        new MaterialDialog.Builder(activity)
                            .title("Rename Category")
                            .content(holder.txt_cat.getText().toString())
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("type new category name", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String value = input.toString();
                                    if (!value.equalsIgnoreCase("")) {
                                        DatabaseHelper db = new DatabaseHelper(activity);
                                        // Renaming uses the same lookup and rebuild as the other
                                        // kinds.
                                        db.updatecat(String.valueOf(db.getcategory().get(position).getId()), value);
                                        CallAdapter callAdapter = new CallAdapter(activity, db.getcategory(), rec);
                                        callAdapter.notifyDataSetChanged();
                                        rec.setAdapter(callAdapter);
                                    } else {
                                        Toast.makeText(activity, "Please enter value...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).show();
                    }));
                    alert.addAction(new AlertAction("Delete", AlertActionStyle.NEGATIVE, action -> {
                        DatabaseHelper db = new DatabaseHelper(activity);
                        // Deleting follows the same order as the other kinds.
                        db.deletecategory(String.valueOf(db.getcategory().get(position).getId()));
                        categoryList.remove(position);
                        notifyDataSetChanged();
                    }));
                    alert.show(activity);
                } else if (kind == 6) {
                    AlertView alert = new AlertView(categoryList.get(Integer.parseInt(holder.rel_card.getTag().toString())).getName(), "", AlertStyle.DIALOG);
                    alert.addAction(new AlertAction("View", AlertActionStyle.NEGATIVE, action -> {

                        // Kind 6 pairs getcard("4") with the "rcbook" extra on both paths.
                        if (databaseHelper.getcard("4").size() == 0) {
                            Intent i = new Intent(activity, AadharCardActivity.class);
                            i.putExtra("card", "rcbook");
                            activity.startActivity(i);
                        } else {
                            Intent i = new Intent(activity, ListActivity.class);
                            i.putExtra("card", "rcbook");
                            activity.startActivity(i);
                        }
                    }));
                    alert.addAction(new AlertAction("Rename", AlertActionStyle.NEGATIVE, action -> {
                        new MaterialDialog.Builder(activity)
                            .title("Rename Category")
                            .content(holder.txt_cat.getText().toString())
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("type new category name", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String value = input.toString();
                                    if (!value.equalsIgnoreCase("")) {
                                        DatabaseHelper db = new DatabaseHelper(activity);
                                        // Renaming uses the same lookup and rebuild as the other
                                        // kinds.
                                        db.updatecat(String.valueOf(db.getcategory().get(position).getId()), value);
                                        CallAdapter callAdapter = new CallAdapter(activity, db.getcategory(), rec);
                                        callAdapter.notifyDataSetChanged();
                                        rec.setAdapter(callAdapter);
                                    } else {
                                        Toast.makeText(activity, "Please enter value...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).show();
                    }));
                    alert.addAction(new AlertAction("Delete", AlertActionStyle.NEGATIVE, action -> {
                        DatabaseHelper db = new DatabaseHelper(activity);
                        // Deleting follows the same order as the other kinds.
                        db.deletecategory(String.valueOf(db.getcategory().get(position).getId()));
                        categoryList.remove(position);
                        notifyDataSetChanged();
                    }));
                    alert.show(activity);
                } else if (kind == 7) {
                    AlertView alert = new AlertView(categoryList.get(Integer.parseInt(holder.rel_card.getTag().toString())).getName(), "", AlertStyle.DIALOG);
                    alert.addAction(new AlertAction("View", AlertActionStyle.NEGATIVE, action -> {

                        // Kind 7 pairs getcard("5") with the "others" extra, while user-added rows
                        // use getcard("6").
                        if (databaseHelper.getcard("5").size() == 0) {
                            Intent i = new Intent(activity, AadharCardActivity.class);
                            i.putExtra("card", "others");
                            activity.startActivity(i);
                        } else {
                            Intent i = new Intent(activity, ListActivity.class);
                            i.putExtra("card", "others");
                            activity.startActivity(i);
                        }
                    }));
                    alert.addAction(new AlertAction("Rename", AlertActionStyle.NEGATIVE, action -> {
                        new MaterialDialog.Builder(activity)
                            .title("Rename Category")
                            .content(holder.txt_cat.getText().toString())
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("type new category name", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String value = input.toString();
                                    if (!value.equalsIgnoreCase("")) {
                                        DatabaseHelper db = new DatabaseHelper(activity);
                                        // Renaming uses the same lookup and rebuild as the other
                                        // kinds.
                                        db.updatecat(String.valueOf(db.getcategory().get(position).getId()), value);
                                        CallAdapter callAdapter = new CallAdapter(activity, db.getcategory(), rec);
                                        callAdapter.notifyDataSetChanged();
                                        rec.setAdapter(callAdapter);
                                    } else {
                                        Toast.makeText(activity, "Please enter value...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).show();
                    }));
                    alert.addAction(new AlertAction("Delete", AlertActionStyle.NEGATIVE, action -> {
                        DatabaseHelper db = new DatabaseHelper(activity);
                        // Deleting follows the same order as the other kinds.
                        db.deletecategory(String.valueOf(db.getcategory().get(position).getId()));
                        categoryList.remove(position);
                        notifyDataSetChanged();
                    }));
                    alert.show(activity);
                } else {
                    // Every kind from 8 up lands here, so all user-added categories share this one
                    // dialog setup.
                    AlertView alert = new AlertView(categoryList.get(Integer.parseInt(holder.rel_card.getTag().toString())).getName(), "", AlertStyle.DIALOG);
                    alert.addAction(new AlertAction("View", AlertActionStyle.NEGATIVE, action -> {

                        // Whether the list or the entry screen opens depends on the shared key "6"
                        // count. That count is the same for every user-added row, as on the bind.
                        if (databaseHelper.getcard("6").size() == 0) {
                            Intent i = new Intent(activity, AadharCardActivity.class);
                            // The extra is the name the row shows when tapped. The target screen
                            // tells user-added categories apart by this name rather than by a
                            // fixed key.
                            i.putExtra("card", holder.txt_cat.getText().toString());
                            activity.startActivity(i);
                        } else {
                            Intent i = new Intent(activity, ListActivity.class);
                            i.putExtra("card", holder.txt_cat.getText().toString());
                            activity.startActivity(i);
                        }
                    }));
                    alert.addAction(new AlertAction("Rename", AlertActionStyle.NEGATIVE, action -> {
                        new MaterialDialog.Builder(activity)
                            .title("Rename Category")
                            .content(holder.txt_cat.getText().toString())
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("type new category name", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    String value = input.toString();
                                    if (!value.equalsIgnoreCase("")) {
                                        DatabaseHelper db = new DatabaseHelper(activity);
                                        // Renaming a user-added category uses the same lookup and
                                        // rebuild, so its new name also becomes the "card" value
                                        // that later View taps send.
                                        db.updatecat(String.valueOf(db.getcategory().get(position).getId()), value);
                                        CallAdapter callAdapter = new CallAdapter(activity, db.getcategory(), rec);
                                        callAdapter.notifyDataSetChanged();
                                        rec.setAdapter(callAdapter);
                                    } else {
                                        Toast.makeText(activity, "Please enter value...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).show();
                    }));
                    alert.addAction(new AlertAction("Delete", AlertActionStyle.NEGATIVE, action -> {
                        DatabaseHelper db = new DatabaseHelper(activity);
                        // Deleting follows the same order as the other kinds.
                        db.deletecategory(String.valueOf(db.getcategory().get(position).getId()));
                        categoryList.remove(position);
                        notifyDataSetChanged();
                    }));
                    alert.show(activity);
                }
            }
        });

        // The name comes from categoryList. After a rename it reaches the screen through the new
        // adapter, which is built from the database.
        holder.txt_cat.setText(categoryList.get(position).getName());
        // A direct delete with no dialog or confirmation. One tap removes the category at once.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper db = new DatabaseHelper(activity);
                // As in the dialog's Delete, the id is read from getcategory() at this row's
                // position. This button is visible only for user-added categories.
                db.deletecategory(String.valueOf(db.getcategory().get(position).getId()));
                // The list entry is removed at the same index as the database read above, and the
                // rebind that follows updates every row's captured position.
                categoryList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * RecyclerView asks for this count before binding and passes positions from 0 to this size
     * minus one, which keeps categoryList.get(position) in range during a bind.
     */
    @Override
    public int getItemCount() {
        // Counts every category, built-in and user-added alike, so it shrinks when a row is
        // removed from categoryList.
        return categoryList.size();
    }
}
