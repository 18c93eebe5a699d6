/*
 * Wraps a list of results; the list passed in is held as is, not copied.
 */
package epic.mychart.android.library.customobjects;

import java.util.List;

public class ResultList<T>
{
    private final List<T> mResults;

    public ResultList(List<T> results)
    {
        mResults = results;
    }

    public List<T> getResults()
    {
        return mResults;
    }
}
