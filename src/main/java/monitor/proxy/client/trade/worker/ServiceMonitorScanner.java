/*
 * Periodically sends the collected results for this service. Each timer run, unless stopped, wraps
 * the doc captain's results with the service name and the configured exchange and system numbers
 * in a ServiceTotalResult, then sends it as an Infor_Monitor1003 message. init must run before any
 * send; destroy only sets a flag.
 */
package monitor.proxy.client.trade.worker;

import java.util.Timer;
import java.util.TimerTask;

import monitor.comm.infor.Infor_Monitor1003;
import monitor.comm.struct.res.general.ServiceTotalResult;
import monitor.proxy.client.captain.MonitorClientCaptain;
import monitor.proxy.client.config.ServiceConfigCaptain;

/**
 * 收集汇总结果发送任务.
 * @title ServiceMonitorScanner.java
 */
public class ServiceMonitorScanner extends TimerTask {

	private Timer timer;
	/**
	 * Volatile because the timer thread reads the flag that destroy sets.
	 */
	private volatile boolean destroy = false;
	private MonitorClientCaptain captain;

	/**
	 * Instantiates a new service monitor scanner.
	 *
	 * @param captain the captain
	 */
	public ServiceMonitorScanner(MonitorClientCaptain captain) {
		this.captain = captain;
	}
	/**
	 * 初始化.
	 *
	 * @param interval the interval
	 * @return true, if successful
	 */
	public boolean init(int interval) {
		timer = new Timer(true);
		// First run comes after 10 seconds, then one every interval seconds; interval 30 gives
		// runs at 10 s, 40 s and 70 s. A TimerTask can be scheduled only once, so init cannot be
		// repeated.
		timer.schedule(this, 10000, interval * 1000);
		return true;
	}

	/**
	 * Destroy.
	 */
	public void destroy() {
		destroy = true;
	}

	/* (non-Javadoc)
	 * @see java.util.TimerTask#run()
	 */
	@Override
	public void run() {
		if (destroy) {
			timer.cancel();
			return;
		}
		Infor_Monitor1003 info = new Infor_Monitor1003();
		ServiceTotalResult result = new ServiceTotalResult();
		ServiceConfigCaptain cfg = captain.getConfigCaptain();
		result.setServiceName(captain.getTradeCaptain().getServiceName());
		result.setExchangeNo(cfg.getExchangeNo());
		result.setSystemNo(cfg.getSystemNo());
		result.setResults(captain.getDocCaptain().getResults());
		info.setSeviceTotalResult(result);
		try {
			captain.getNetCaptain().sendData(info);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
