/*
 * Refers to another behavior by name and renders a self-closing complexAction element. It stores
 * the name string, not the BehaviorGen, so renaming that behavior later does not change this
 * reference.
 */
package biology;

public class ComplexActionGen implements Gen {

  private String bg;
  /**
   * Null until setSpace is called; it then prints as the word null before the element.
   */
  private String space;

  public ComplexActionGen(BehaviorGen bg) {
    this.bg = bg.name;
  }

  public ComplexActionGen(String bg) {
    this.bg = bg;
  }

  public ComplexActionGen(ComplexActionGen t) {
    this.bg = t.bg;
    this.space = t.space;
  }

  
  @Override
  public void setSpace(String space) {
    this.space = space;
  }

  public String getBg(){
      return this.bg;
  }

  public void setBg(BehaviorGen bg) {
    this.bg = bg.name;
    
  }

  public void setBg(String bg){
      this.bg = bg;
  }
  @Override
  public String toString() {
    // Example: bg "search" and space "\t" give a tab, then <complexAction name="search"/>, then a
    // newline.
    return space + "<complexAction name=\"" + bg + "\"/>\n";
  }
}
