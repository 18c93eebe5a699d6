/*
 * Reads the server phonebook bundled as a raw resource on a new background thread and parses it as
 * a JSON array of server entries. It reports back to the listener on the main thread. The listener
 * gets either a success holding the servers, or an error for an empty list or a read or parse
 * failure.
 */
package epic.mychart.android.library.prelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.ResultList;
import epic.mychart.android.library.customobjects.ServiceError;

/**
 * Reads the phonebook of servers shipped with the app.
 */
public final class PhonebookLoader
{
    public interface PhonebookLoadListener
    {
        void onSuccess(ResultList<WebServer> result);

        void onError(ServiceError error);
    }

    private PhonebookLoader()
    {
    }

    /**
     * Reads and parses the phonebook off the main thread and answers on it. A phonebook that
     * can't be read or lists no servers is an error.
     */
    public static void loadPhonebook(Context context, PhonebookLoadListener listener)
    {
        // Bound to the main looper, so the listener runs on the UI thread whichever thread called
        // loadPhonebook.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread.
        new Thread(() -> {
            try
            {
                List<WebServer> servers = readPhonebook(context);
                // An empty array such as [] parses without error, so it is turned into an error
                // here rather than an empty success.
                if (servers.isEmpty())
                {
                    mainHandler.post(() -> listener.onError(new ServiceError("The phonebook lists no servers.")));
                }
                else
                {
                    mainHandler.post(() -> listener.onSuccess(new ResultList<>(servers)));
                }
            }
            catch (IOException | JSONException e)
            {
                // The message is taken from the exception and may be null.
                mainHandler.post(() -> listener.onError(new ServiceError(e.getMessage())));
            }
        }).start();
    }

    private static List<WebServer> readPhonebook(Context context) throws IOException, JSONException
    {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // try-with-resources closes the stream even when a read fails.
        try (InputStream in = context.getResources().openRawResource(R.raw.phonebook))
        {
            byte[] buffer = new byte[4096];
            // Bytes are collected first and decoded once, so a UTF-8 character split across two
            // 4096-byte reads still decodes whole.
            for (int read; (read = in.read(buffer)) != -1; )
            {
                text.write(buffer, 0, read);
            }
        }
        // The top level must be a JSON array and each element an object, or JSONException reaches
        // loadPhonebook's catch. Example: an array holding two objects yields two servers in file
        // order.
        JSONArray entries = new JSONArray(new String(text.toByteArray(), StandardCharsets.UTF_8));
        List<WebServer> servers = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++)
        {
            servers.add(new WebServer(entries.getJSONObject(i)));
        }
        return servers;
    }
}
