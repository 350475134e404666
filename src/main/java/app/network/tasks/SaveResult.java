/*
 * Save reply holder; the defaults -1, -1 and empty mark missing values.
 */
package app.network.tasks;

public final class SaveResult {

	public SaveResult() {
		code = -1;
		objectId = -1L;
		message = "";
	}

	public Integer code;
	public Long objectId;
	public String message;
}
