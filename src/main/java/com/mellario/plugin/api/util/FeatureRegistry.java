/*
 * Thread-safe map from names to objects; registering an existing name again replaces the earlier
 * object.
 */
package com.mellario.plugin.api.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件框架的功能注册表:按名字注册,按名字或类型查询
 */
public class FeatureRegistry {
	private final Map<String, Object> features = new ConcurrentHashMap<String, Object>();

	public void registerFeature(String name, Object feature) {
		features.put(name, feature);
	}

	public Object queryFeature(String name) {
		return features.get(name);
	}

	/** 返回已注册的、属于该类型的功能,没有时返回null */
	public Object queryFeature(Class<?> type) {
		// Values are scanned in the map's unspecified order, so when several features match the
		// type, which one is returned is not fixed.
		for (Object feature : features.values()) {
			if (type.isInstance(feature)) {
				return feature;
			}
		}
		return null;
	}
}
