package mobi.brilevik.activity;

import mobi.brilevik.DatabaseHelper;

/**
 * Entry screen for voter cards, saved where getpancard("2") reads them.
 */
public class VotingCardActivity extends AadharCardActivity {

    @Override
    void save(DatabaseHelper db, String name, String number) {
        db.insertpancard("2", name, number);
    }
}
