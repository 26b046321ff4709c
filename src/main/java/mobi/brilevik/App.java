/*
 * Initialises FastSave at application start, before any screen reads or writes it.
 */
package mobi.brilevik;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FastSave.init(this);
    }
}
