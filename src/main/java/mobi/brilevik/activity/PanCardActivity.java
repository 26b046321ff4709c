package mobi.brilevik.activity;

import mobi.brilevik.DatabaseHelper;

/**
 * Entry screen for pan cards, saved where getpancard("1") reads them.
 */
public class PanCardActivity extends AadharCardActivity {

    @Override
    void save(DatabaseHelper db, String name, String number) {
        db.insertpancard("1", name, number);
    }
}
