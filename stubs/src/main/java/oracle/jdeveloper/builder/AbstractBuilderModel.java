// Stand-in for an outside library of the IDE: type oracle.jdeveloper.builder.AbstractBuilderModel, members the project calls only.
package oracle.jdeveloper.builder;

public class AbstractBuilderModel {
}
