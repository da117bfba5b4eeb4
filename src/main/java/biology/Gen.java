/*
 * Shared by every gene that renders as indented XML; the space argument is the prefix written
 * before the gene's element.
 */
package biology;

public interface Gen {
    public void setSpace(String space);
}
