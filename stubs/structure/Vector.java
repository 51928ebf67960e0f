// Stand-in for the outside package structure's Vector, which no registry serves:
// the JDK's Vector does the work (size, elementAt, addElement, setElementAt, clear).
package structure;

public class Vector extends java.util.Vector<Object> {
}
