package unnamed;

/**
 * 按接口类型提供服务实例。
 */
public interface ServiceProvider {

    /** 根据接口类型返回对应服务实例 */
    ServiceInstance getService(Class serviceInterface);

    /** 是否提供指定服务接口 */
    boolean hasService(Class serviceInterface);
}
