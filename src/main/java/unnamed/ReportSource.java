/*
 * Extends two interfaces and adds a getter for a q45 source.
 */
package unnamed;

public interface ReportSource extends r35, w90
{
    q45 getSource();
}
