package logging;

/** What an AbstractRequest belongs to; the request's execute decides how it uses it. */
public interface RequestOwner {
}
