package monitor.comm.ipop;

import java.io.Serializable;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 交易应答的父类</p>
 */
public abstract class AbstractMonitorOPFather
    implements Serializable
{
}
