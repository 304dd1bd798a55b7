/*
 * Implements List by passing every call to a list given at construction, so reads, changes,
 * iterators and sublists all act on that list directly. Subclasses can override single operations
 * while the rest keep the wrapped list's behaviour.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ListWrapper<T> implements List<T> {
	/**
	 * Stored by reference, so changes made through the wrapper show up in the original list and
	 * the reverse.
	 */
	private List<T> list;
	
	public ListWrapper(List<T> list) {
		this.list = list;
	}
	
	@Override
	public void add(int location, T e)
	{
		list.add(location, e);
	}
	
	@Override
	public boolean add(T e)
	{
		return list.add(e);
	}
	
	@Override
	public boolean addAll(int location, Collection<? extends T> c)
	{
		return list.addAll(location, c);
	}
	
	@Override
	public boolean addAll(Collection<? extends T> c)
	{
		return list.addAll(c);
	}
	
	@Override
	public void clear()
	{
		list.clear();
	}
	
	@Override
	public boolean contains(Object object)
	{
		return list.contains(object);
	}
	
	@Override
	public boolean containsAll(Collection<?> c)
	{
		return list.containsAll(c);
	}
	
	@Override
	public boolean equals(Object object)
	{
		// Equality is the wrapped list's own, so a ListWrapper equals any list with the same
		// elements in the same order.
		return list.equals(object);
	}
	
	@Override
	public T get(int location)
	{
		return list.get(location);
	}
	
	@Override
	public int hashCode()
	{
		// Delegated together with equals, so the two stay consistent.
		return list.hashCode();
	}
	
	@Override
	public int indexOf(Object object)
	{
		return list.indexOf(object);
	}
	
	@Override
	public boolean isEmpty()
	{
		return list.isEmpty();
	}
	
	@Override
	public Iterator<T> iterator()
	{
		// Returns the wrapped list's iterator, so its remove changes the wrapped list without
		// going through this wrapper.
		return list.iterator();
	}
	
	@Override
	public int lastIndexOf(Object object)
	{
		return list.lastIndexOf(object);
	}
	
	@Override
	public ListIterator<T> listIterator()
	{
		return list.listIterator();
	}
	
	@Override
	public ListIterator<T> listIterator(int location)
	{
		return list.listIterator(location);
	}
	
	@Override
	public T remove(int location)
	{
		return list.remove(location);
	}
	
	@Override
	public boolean remove(Object object)
	{
		return list.remove(object);
	}
	
	@Override
	public boolean removeAll(Collection<?> c)
	{
		return list.removeAll(c);
	}
	
	@Override
	public boolean retainAll(Collection<?> c)
	{
		return list.retainAll(c);
	}
	
	@Override
	public T set(int location, T object)
	{
		return list.set(location, object);
	}
	
	@Override
	public int size()
	{
		return list.size();
	}
	
	@Override
	public List<T> subList(int start, int end)
	{
		// Returns the wrapped list's own view, not a new ListWrapper, so overrides in a subclass
		// do not apply to it.
		return list.subList(start, end);
	}
	
	@Override
	public Object[] toArray()
	{
		return list.toArray();
	}
	
	@Override
	public <T1> T1[] toArray(T1[] contents)
	{
		return list.toArray(contents);
	}
}
