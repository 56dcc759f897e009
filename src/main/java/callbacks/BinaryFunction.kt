package callbacks

/** A context fold's step: the accumulated value and the next element give the new value. */
typealias BinaryFunction<R> = (R, kotlin.coroutines.CoroutineContext.Element) -> R
