package com.nd.meltelix.flavor;

/**
 * Entities that expose a single long identity through getId.
 */
public interface Identified {

	/**
	 * 获取实体对象的唯一标识.
	 * 
	 * @return the object's identity.
	 */
	public long getId();

}
