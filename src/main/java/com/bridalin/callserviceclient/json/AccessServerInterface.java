package com.bridalin.callserviceclient.json;

/**
 * 请求后台接口的返回接口
 *
 */
public interface AccessServerInterface {

	/** 获取到服务器返回的数据调用此方法 */
	abstract void onReceiveData(int interfaceNo, Object obj);

	/** 连接服务器异常调用此方法 */
	abstract void accessServer(int interfaceNo);

	/** 连接网络超时调用此方法 */
	abstract void overTime(int interfaceNo);

}
