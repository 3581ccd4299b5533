// Stands in for the Umeng update SDK's update description; no update is ever offered here, so it carries nothing.
package com.umeng.update;

public class UpdateResponse {
}
