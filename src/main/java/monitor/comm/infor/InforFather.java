package monitor.comm.infor;

import java.io.Serializable;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 发送信息的父类</p>
 */
public abstract class InforFather
    implements Serializable
{
}
