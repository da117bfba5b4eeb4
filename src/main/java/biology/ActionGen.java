/*
 * Wraps one ActionEnum as a gene that renders itself as a self-closing action element, indented by
 * a prefix that the enclosing writer supplies through setSpace.
 */
package biology;

public class ActionGen implements Gen {

   /**
    * Stays null until setSpace is called; string concatenation then prints the word null before
    * the element.
    */
   private String space;
   private ActionEnum gen;

   public ActionGen(ActionEnum gen){
       this.gen=gen;
   }

   public ActionGen(ActionGen t) {
     this.gen = t.gen;
     this.space = t.space;
   }

   public void setGen(ActionEnum gen){
       this.gen = gen;
   }

    @Override
    public String toString() {
        // Example: with space "\t\t" and MOTIONstopBall the output is a tab pair, then <action
        // id="MOTION-stopBall"/>, then a newline.
        return space + "<action id=\"" + gen.getText() + "\"/>\n";
    }

    public void setSpace(String space) {
        this.space = space;
    }

}
