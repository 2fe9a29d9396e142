// Stand-in for AndroidX Room's migration step: an Action run on the work database.
package hype;

public final class SqlAction implements Action {
    public final WorkSpecDao dao;

    public SqlAction(WorkSpecDao dao) {
        this.dao = dao;
    }

    /** Runs nothing by itself: ObjectUtils.updatePeriodCount reads its dao. */
    @Override
    public void perform() {
    }
}
