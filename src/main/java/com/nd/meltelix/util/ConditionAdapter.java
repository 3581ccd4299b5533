/*
 * Adapts a CacheValidator to UpdateCondition. A missing validator lets the update continue, while
 * an invalid one or any logged exception stops it.
 */
package com.nd.meltelix.util;

import com.nd.meltelix.d.garden.CacheValidator;

final class ConditionAdapter implements UpdateCondition {

	private final CacheValidator delegate;

	ConditionAdapter(ResourceLoader loader, CacheValidator validator) {
		this.delegate = validator;
	}

	@Override
	public final boolean shouldContinue() {
		boolean result;
		try {
			if (this.delegate == null || this.delegate.isValid()) {
				result = true;
			} else {
				result = false;
			}
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
			result = false;
		}
		return result;
	}

}
