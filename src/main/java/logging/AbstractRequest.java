/*
 * Request base holding parent, key, extra and value; subclasses implement execute.
 */
package logging;

public abstract class AbstractRequest {
	public RequestOwner parent;
	public Object key;
	public Object extra;
	public Object value;

	public abstract void execute();
}
