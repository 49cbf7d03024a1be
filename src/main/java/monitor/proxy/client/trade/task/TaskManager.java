package monitor.proxy.client.trade.task;

import java.util.HashMap;
import java.util.Map;

/**
 * Task manager, keeping one task per task type and key.
 * @title TaskManager.java
 */
public class TaskManager {

	private Map<String, MonitorTask> taskMap = new HashMap<String, MonitorTask>();
	/**
	 * Remove task.
	 *
	 * @param task the task
	 */
	public void removeTask(MonitorTask task) {

		String key = task.getType() + ":" + task.key;
		synchronized (taskMap) {
			// Removes by type and key, whichever task with those is held, not necessarily this
			// instance.
			if (taskMap.get(key) != null) {
				taskMap.remove(key);
			}
		}
	}

	/**
	 * Do task.
	 */
	public void doTask() {
		synchronized (taskMap) {
			for (Map.Entry<String, MonitorTask> entry : taskMap.entrySet()) {
				// Starts only tasks not yet started; registerTask already started the others.
				if (entry.getValue().timer == null) {
					entry.getValue().init();
				}
			}
		}
	}
	public void stopTask() {
		synchronized (taskMap) {
			for (Map.Entry<String, MonitorTask> entry : taskMap.entrySet()) {
				entry.getValue().destroy();
			}
			taskMap.clear();
		}
	}
	/**
	 * Register task.
	 *
	 * @param task the task
	 */
	public void registerTask(MonitorTask task) {
		// Keyed by type and key, so each database's DBTask is kept and stopped; a later task with
		// the same type and key is neither stored nor started.
		String key = task.getType() + ":" + task.key;
		synchronized (taskMap) {
			if (taskMap.get(key) == null) {
				taskMap.put(key, task);
				task.init();
			}
		}
	}


}
