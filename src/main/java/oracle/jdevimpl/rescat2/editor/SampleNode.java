/*
 * XML source node type for files carrying the .rc extension held in EXT.
 */
package oracle.jdevimpl.rescat2.editor;

import oracle.bali.xml.addin.XMLSourceNode;

public class SampleNode
    extends XMLSourceNode
{
  static final String EXT = ".rc";
}
