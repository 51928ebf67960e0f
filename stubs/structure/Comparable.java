// Stand-in for the outside package structure's Comparable, which no registry serves.
package structure;

public interface Comparable {
    boolean lessThan(Comparable other);
}
