package monitor.proxy.client.trade.task;

import java.util.Timer;
import java.util.TimerTask;

import monitor.comm.TaskType;
import monitor.proxy.client.captain.MonitorClientCaptain;

/**
 * 监控服务任务.
 *
 * @title MonitorTask.java
 * @description <p>监控服务任务</p>
 */
public abstract class MonitorTask extends TimerTask implements TaskType {

	private String type;
	/**
	 * 唯一标识（备用）.
	 * A unique identifier (for backup).
	 */
	protected String key;
	
	/** 定时器. */
	protected Timer timer;
	/** 间隔时间（秒）. */
	protected int interval;
	/** 是否销毁标识. */
	protected volatile boolean destroy;
	/** 服务名称. */
	protected String serviceName;
	/** 总控平台. */
	protected MonitorClientCaptain captain;

	/**
	 * 初始化.
	 *
	 * @return true, if successful
	 */
	public boolean init() {
		destroy = false;
		// A daemon timer, so a running task never keeps the JVM alive; each init makes a new
		// timer, and scheduling the same task twice throws IllegalStateException.
		timer = new Timer(true);
		// First run after 5 seconds, then every interval seconds, e.g. interval 30 gives a 30000
		// ms period; an interval of 0 or less makes schedule throw.
		timer.schedule(this, 5000, interval * 1000);
		return true;
	}

	/**
	 * 销毁.
	 */
	public void destroy() {
		// Sets a flag only; the timer is cancelled inside the next run.
		destroy = true;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
