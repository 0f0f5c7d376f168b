package adapter;

/**
 * The items a {@link com.briretia.core.view.timepickerview.WheelView} shows: how many, the one at an
 * index (shown by its toString) and the index of an item.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
