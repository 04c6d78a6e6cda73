package rs.update;

/**
 * Something the launcher keeps up to date: Loader asks isOutdated, then prepareUpdate, then runs
 * the update task.
 */
public abstract class Updater {
    public abstract boolean isOutdated();

    /**
     * False when the update can't be made now; Loader then launches nothing.
     */
    public abstract boolean prepareUpdate();

    public abstract UpdateTask getUpdateTask();

    public interface UpdateTask {
        /**
         * Returns only when the update is done, since Loader launches the client right after it.
         */
        void execute();
    }
}
