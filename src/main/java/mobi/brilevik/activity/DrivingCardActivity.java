package mobi.brilevik.activity;

import mobi.brilevik.DatabaseHelper;

/**
 * Entry screen for driving cards, saved where getpancard("3") reads them.
 */
public class DrivingCardActivity extends AadharCardActivity {

    @Override
    void save(DatabaseHelper db, String name, String number) {
        db.insertpancard("3", name, number);
    }
}
