package iter.wrap;

import java.util.Iterator;

public abstract class DelegatingIterator<I, O> implements Iterator<O> {
	
	public final Iterator<I> delegate;


	public DelegatingIterator(Iterator<I> delegate) {
		// Fail at construction so hasNext and remove never meet a null delegate.
		if (delegate == null)
			throw new NullPointerException("Iterator must not be null");
		this.delegate = delegate;
	}


	/**
	 * Final, so sequence length always follows the wrapped iterator.
	 */
	@Override
	public final boolean hasNext() {
		return delegate.hasNext();
	}


	
	@Override
	public void remove() {
		delegate.remove();
	}

}
