package spatial;

import geometry.Point;
import geometry.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Items are stored by a single point. A leaf splits into four children once it holds more than 50
 * items, unless it is already at depth 40.
 */
public class QuadTree<T extends QuadTree.Item> {

	public interface Item {
		public Point getBounds();
	}

	private final Rect bounds;
	private Set<T> items;

	// The children list is allocated lazily, on the first subdivision.
	private List<QuadTree<T>> children = null;
	private final int depth;

	public QuadTree(double minX, double maxX, double minY, double maxY) {
		this(new Rect(minX, maxX, minY, maxY));
	}

	private QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
		this(new Rect(minX, maxX, minY, maxY), depth);
	}

	/**
	 * Create a new quad tree containing items that exist inside the
	 * {@link Rect} area provided
	 */
	public QuadTree(Rect rect) {
		this(rect, 0);
	}

	private QuadTree(Rect rect, int depth) {
		this.bounds = rect;
		this.depth = depth;
	}

	private void insert(double x, double y, T item) {
		if (children != null) {
			// Pick the child quadrant that holds the point
			int dir = y < bounds.midY ? (x < bounds.midX ? 0 : 1)
					: (x < bounds.midX ? 2 : 3);
			// Indexes follow the order in which subdivide adds children. A point on a midline goes
			// to the higher index, e.g. x == midX gives 1 or 3.
			children.get(dir).insert(x, y, item);
		} else {
			// No children yet
			if (items == null) {
				items = new HashSet<T>();
			}
			// A HashSet keeps one copy of equal items, so adding an equal item again leaves the
			// count unchanged.
			items.add(item);

			// Split once the node holds too many items, up to a maximum depth
			if (items.size() > 50 && depth < 40) {
				// Leaves at depth 40 never split, so they keep growing past 50 items.
				subdivide();
			}
		}

	}

	private void collect(Rect searchArea, Collection<T> into) {
		if (!bounds.intersects(searchArea)) {
			return;
		}

		// Check all the children (if we have any)
		if (children != null) {
			for (QuadTree<T> child : children) {
				child.collect(searchArea, into);
			}
		} else if (items != null) {

			// Check if the search area contains the entirety of our bounds
			if (searchArea.containsRect(bounds)) {
				into.addAll(items);
			} else {
				// Check each item in this node against the search area
				for (T item : items) {
					// Only add if this item's position lies within the search area
					if (searchArea.containsPoint(item.getBounds())) {
						into.add(item);
					}
				}
			}
		}
	}

	private void subdivide() {
		// Children must be set before re-inserting, or insert would put the items straight back
		// into this node.
		children = new ArrayList<QuadTree<T>>(4);

		children.add(new QuadTree<T>(bounds.minX, bounds.midX, bounds.minY, bounds.midY,
				depth + 1));
		children.add(new QuadTree<T>(bounds.midX, bounds.maxX, bounds.minY, bounds.midY,
				depth + 1));
		children.add(new QuadTree<T>(bounds.minX, bounds.midX, bounds.midY, bounds.maxY,
				depth + 1));
		children.add(new QuadTree<T>(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY,
				depth + 1));

		// Dump all the current items into the children
		Set<T> old = this.items;
		this.items = null; // null to mark that it has children.
		for (T item : old) {
			insert(item.getBounds().x, item.getBounds().y, item);
		}

	}

	/**
	 * An item whose point lies outside the root bounds is dropped without notice.
	 */
	public void add(T item) {
		Point itemBounds = item.getBounds();
		if (bounds.contains(itemBounds.x, itemBounds.y)) {
			insert(itemBounds.x, itemBounds.y, item);
		}
	}

	/**
	 * Returns a new list on every call. The list is empty when the area misses the root bounds.
	 */
	public Collection<T> query(Rect searchArea) {
		ArrayList<T> items = new ArrayList<T>();
		collect(searchArea, items);
		return items;
	}
}
