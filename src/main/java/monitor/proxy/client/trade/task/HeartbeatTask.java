/*
 * Sends this service's heartbeat on a timer. Each run, unless stopped, fills a ServiceHeartbeat
 * with the configured exchange and system numbers and the trade captain's service name, then sends
 * it as an Infor_Monitor1004 message.
 */
package monitor.proxy.client.trade.task;

import monitor.comm.infor.Infor_Monitor1004;
import monitor.comm.struct.heartbeat.ServiceHeartbeat;
import monitor.proxy.client.captain.MonitorClientCaptain;
import monitor.proxy.client.config.ServiceConfigCaptain;

/**
 * 心跳信息收集任务.
 * @title HeartbeatTask.java
 * @description <p>心跳信息收集任务</p>
 */
public class HeartbeatTask extends MonitorTask {


	/**
	 * Instantiates a new heartbeat task.
	 *
	 * @param captain the captain
	 */
	public HeartbeatTask(MonitorClientCaptain captain) {
		// Fixed ten-second period; with the five-second start delay in init, beats go out at 5 s,
		// 15 s, 25 s.
		this.interval = 10;
		this.captain = captain;
		super.setType("0");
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
		ServiceHeartbeat heartbeat = new ServiceHeartbeat();
		ServiceConfigCaptain cfg = captain.getConfigCaptain();
		heartbeat.setExchangeNo(cfg.getExchangeNo());
		heartbeat.setSystemNo(cfg.getSystemNo());
		heartbeat.setServiceName(captain.getTradeCaptain().getServiceName());
		Infor_Monitor1004 infor = new Infor_Monitor1004();
		infor.setHeartbeat(heartbeat);
		// Send errors are only printed, so later runs still try to send.
		try {
			captain.getNetCaptain().sendData(infor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
