package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.norbelia.browser.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a whitelist's backup file (see {@link ExportTask}) back into storage, skipping entries
 * already stored, then shows the screen anew.
 */
public class ImportTask extends AsyncTask<Void, Void, Boolean> {
    private final Activity activity;
    private final int type;

    public ImportTask(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String recordType = ExportTask.recordType(type);
        HistoryReader reader = new HistoryReader(activity);
        reader.open(true);
        CookieWhitelist whitelist = new CookieWhitelist(activity);
        try (BufferedReader in = new BufferedReader(new FileReader(ExportTask.backupFile(activity, type)))) {
            String line;
            while ((line = in.readLine()) != null) {
                String value = line.trim();
                if (!value.isEmpty() && !reader.contains(value, recordType)) {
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
        ToastUtil.show(ok ? R.string.toast_import_successful : R.string.toast_import_failed);
        if (ok) {
            activity.recreate();
        }
    }
}
