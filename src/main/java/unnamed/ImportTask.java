package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.norbelia.browser.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import toast.ToastUtils;

/**
 * Reads a whitelist's backup file (see {@link ExportTask}) back into storage, skipping entries
 * already stored, then shows the screen anew.
 */
public class ImportTask extends AsyncTask<Void, Void, Boolean> {
    private final Activity activity;

    /** The callers pass task type 2, the cookie whitelist, the one type there is. */
    public ImportTask(Activity activity, int type) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        HistoryReader reader = new HistoryReader(activity);
        reader.open(true);
        CookieWhitelist whitelist = new CookieWhitelist(activity);
        try (BufferedReader in = new BufferedReader(new FileReader(ExportTask.backupFile(activity)))) {
            String line;
            while ((line = in.readLine()) != null) {
                String value = line.trim();
                if (!value.isEmpty() && !reader.contains(value, CookieWhitelist.TYPE)) {
                    whitelist.add(value);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            reader.close();
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        ToastUtils.show(ok ? R.string.toast_import_successful : R.string.toast_import_failed);
        if (ok) {
            activity.recreate();
        }
    }
}
