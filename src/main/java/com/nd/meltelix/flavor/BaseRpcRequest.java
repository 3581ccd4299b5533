/*
 * Abstract BaseRequest subtype that adds no members of its own.
 */
package com.nd.meltelix.flavor;

import com.nd.meltelix.network.request.BaseRequest;

public abstract class BaseRpcRequest extends BaseRequest {

}
