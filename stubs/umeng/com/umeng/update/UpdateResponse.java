// Stand-in for the Umeng update SDK (not served by any registry): the update-info type the app only passes along; it has no members because the app reads none.
package com.umeng.update;

public class UpdateResponse {
}
