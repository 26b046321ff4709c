/*
 * Reads a name and a number and, on Save, stores them through save and closes. Subclasses override
 * save to write into pancard instead, while keeping this screen's layout and its empty-name check.
 */
package mobi.brilevik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import mobi.brilevik.DatabaseHelper;
import mobi.brilevik.R;

/**
 * Entry screen for every kind that getcard reads. The "card" extra names the kind, and the card is
 * saved under the key ListActivity maps that kind to.
 */
public class AadharCardActivity extends Activity {

    EditText edt_name, edt_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        edt_name = findViewById(R.id.edt_name);
        edt_number = findViewById(R.id.edt_number);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            String name = edt_name.getText().toString();
            // Only the name is checked. An empty number is stored as an empty string, and after
            // the toast the screen stays open.
            if (name.equals("")) {
                Toast.makeText(this, "Please enter value...", Toast.LENGTH_SHORT).show();
                return;
            }
            save(new DatabaseHelper(this), name, edt_number.getText().toString());
            finish();
        });
    }

    void save(DatabaseHelper db, String name, String number) {
        String card;
        // A missing "card" extra makes this switch throw NullPointerException. Subclasses that
        // override save never reach it.
        switch (getIntent().getStringExtra("card")) {
            case "aadhar": card = "1"; break;
            case "passport": card = "2"; break;
            case "business": card = "3"; break;
            case "rcbook": card = "4"; break;
            case "others": card = "5"; break;
            // Every other kind, such as a user category like Gym, is stored under 6.
            default: card = "6";
        }
        db.insertcard(card, name, number);
    }
}
