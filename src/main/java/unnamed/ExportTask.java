package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.norbelia.browser.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import toast.ToastUtils;

/**
 * Writes the entries of one whitelist (task type 2: the cookie whitelist) to its backup file,
 * one entry a line, oldest first.
 */
public class ExportTask extends AsyncTask<Void, Void, Boolean> {
    private final Activity activity;

    /** The callers pass task type 2, the cookie whitelist, the one type there is. */
    public ExportTask(Activity activity, int type) {
        this.activity = activity;
    }

    static File backupFile(Context context) {
        return new File(BrowserHelper.backupDir(context), "export_whitelist_" + CookieWhitelist.TYPE + ".txt");
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        HistoryReader reader = new HistoryReader(activity);
        reader.open(false);
        List<String> list = reader.list(CookieWhitelist.TYPE);
        reader.close();
        try (Writer writer = new FileWriter(backupFile(activity))) {
            for (int i = list.size() - 1; i >= 0; i--) {
                writer.write(list.get(i) + "\n");
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        ToastUtils.show(ok ? R.string.toast_export_successful : R.string.toast_export_failed);
    }
}
