/*
 * Builds the category grid from getcategory on create and again on each restart, and adds a
 * category through a text dialog. Each build gives the grid a new CallAdapter over freshly read
 * rows.
 */
package mobi.brilevik.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import mobi.brilevik.CallAdapter;
import mobi.brilevik.DatabaseHelper;
import mobi.brilevik.R;

/**
 * The launcher: a tile for each category, and an action that adds one of the user's own.
 */
public class MainActivity extends AppCompatActivity {

    DatabaseHelper db;
    RecyclerView rec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        db = new DatabaseHelper(this);
        rec = findViewById(R.id.rec);
        rec.setLayoutManager(new GridLayoutManager(this, 2));
        showCategories();
    }

    // Counts change while an entry or list screen is in front, so the grid is rebuilt on return.
    @Override
    protected void onRestart() {
        super.onRestart();
        showCategories();
    }

    void showCategories() {
        // A new adapter rather than a notify, so counts and new or renamed categories all come
        // from a fresh read of the table.
        rec.setAdapter(new CallAdapter(this, db.getcategory(), rec));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_category) {
            new MaterialDialog.Builder(this)
                    .title("Add Category")
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input("type new category name", "", (dialog, input) -> {
                        String value = input.toString();
                        // Only an exactly empty input is refused; a name made of spaces is saved
                        // as typed.
                        if (!value.equalsIgnoreCase("")) {
                            db.addcategory(value);
                            // Rebuilding the grid makes the new tile appear at the end, where
                            // ORDER BY id places it.
                            showCategories();
                        } else {
                            Toast.makeText(this, "Please enter value...", Toast.LENGTH_SHORT).show();
                        }
                    }).show();
        }
        // The superclass result is returned even after the add dialog has been shown.
        return super.onOptionsItemSelected(item);
    }
}
