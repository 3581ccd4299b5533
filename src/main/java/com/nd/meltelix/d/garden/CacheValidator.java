package com.nd.meltelix.d.garden;

/**
 * 缓存的验证器。
 *
 */
public interface CacheValidator {
    /** 验证已保存的缓存是否与所期望的一致。 */
    boolean isValid();
}
