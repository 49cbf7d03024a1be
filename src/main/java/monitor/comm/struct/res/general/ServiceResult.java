package monitor.comm.struct.res.general;

import java.io.Serializable;

/**
 * <p>Title: 监控公共</p>
 *
 * <p>Description: 服务结果的父类</p>
 */
public abstract class ServiceResult
    implements Serializable
{
}
