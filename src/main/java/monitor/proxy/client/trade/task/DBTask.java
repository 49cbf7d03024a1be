package monitor.proxy.client.trade.task;

import java.sql.SQLException;

import monitor.comm.db.conn.DBConnectionInterface;
import monitor.comm.struct.res.general.db.NormalServiceResult;
import monitor.proxy.client.captain.MonitorClientCaptain;
import monitor.proxy.client.db.CheckDBStatusUtil;

/**
 * 数据库信息收集任务.
 * @title DBTask.java
 * @description <p>数据库信息收集任务</p>
 */
public class DBTask extends MonitorTask {

	/** The inter. */
	private DBConnectionInterface inter;

	/**
	 * Instantiates a new DB task.
	 *
	 * @param interval the interval
	 * @param key the key
	 * @param inter the inter
	 * @param captain the captain
	 */
	public DBTask(int interval, String key, DBConnectionInterface inter, MonitorClientCaptain captain) {
		this.interval = interval;
		this.key = key;
		this.inter = inter;
		this.captain = captain;
		super.setType("1");
	}

	/* (non-Javadoc)
	 * @see java.util.TimerTask#run()
	 */
	@Override
	public void run() {
		if (super.destroy) {
			super.timer.cancel();
			return;
		}
		NormalServiceResult dbStatus = new NormalServiceResult();
		dbStatus.setType(super.getType());
		dbStatus.setKey(this.key);
		try {
			// A SQLException from getting the connection is reported as a false status rather than
			// skipping the result, so the key always gets a fresh entry.
			dbStatus.setValue(CheckDBStatusUtil.checkState(inter.getConnection()));
		} catch (SQLException e) {
			dbStatus.setValue(false);
		}
		// Results are stored per key, so a later run for the same key replaces the earlier status
		// in the collected results.
		captain.getDocCaptain().addResult(key, dbStatus);
	}


}
