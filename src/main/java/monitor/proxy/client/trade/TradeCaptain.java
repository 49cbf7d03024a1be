package monitor.proxy.client.trade;

import monitor.proxy.client.captain.MonitorClientCaptain;
import monitor.proxy.client.trade.task.MonitorTask;
import monitor.proxy.client.trade.task.TaskManager;
import monitor.proxy.client.trade.worker.ServiceMonitorScanner;

/**
 * 交易服务总控平台.
 * @title TradeCaptain.java
 * @description <p>交易服务总控平台</p>
 */
public class TradeCaptain {

	/** The captain. */
	private MonitorClientCaptain captain;
	/** The service name. */
	private String serviceName;
	/** The sender. */
	private ServiceMonitorScanner sender;

	/**
	 * Instantiates a new trade captain.
	 *
	 * @param captain the captain
	 */
	public TradeCaptain(MonitorClientCaptain captain) {
		this.captain = captain;
	}

	/** The task manager. */
	private TaskManager taskManager = new TaskManager();
	
	/**
	 * 初始化.
	 *
	 * @param serviceName the service name
	 * @return true, if successful
	 */
	public boolean init(String serviceName) {
		this.serviceName = serviceName;
		// The scanner reads the configured interval in seconds and sends the collected results; a
		// fresh scanner is needed on each init because a TimerTask can be scheduled only once.
		sender = new ServiceMonitorScanner(captain);
		sender.init(captain.getConfigCaptain().getInterval());
		return true;
	}
	/**
	 * 销毁.
	 */
	public void destroy() {
		// Both stops set flags and the task manager forgets its tasks; each timer is cancelled on its
		// task's next run, so one more period may pass before sending actually ends.
		sender.destroy();
		taskManager.stopTask();
	}
	/**
	 * Gets the service name.
	 *
	 * @return the service name
	 */
	public String getServiceName() {
		return serviceName;
	}
	/**
	 * Register task.
	 *
	 * @param task the task
	 */
	public void registerTask(MonitorTask task) {
		taskManager.registerTask(task);
	}
}
