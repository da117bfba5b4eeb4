/*
 * Turns a set of parsed robot events into one indented XML condition block, as plain text. A
 * static dictionary, built once when the class loads, maps each known boolean event name to
 * ready-made XML lines. getTransformedEvents opens a condition element and wraps the entries in an
 * and element when there is more than one event. It then writes each event in turn: an AnalogEvent
 * is built on the fly by analogEvent and its two operand helpers, while any other event is looked
 * up in the dictionary. Indentation is threaded through every helper as a string of tabs that
 * grows one level per nesting step.
 */
package parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import calbeVik.AnalogEvent;
import calbeVik.Event;
import calbeVik.EventSet;
import calbeVik.RobotBooleanEvent;

public class EventTransformer {

        // Event name -> XML condition fragment lines
        private static Map<String, ArrayList<String>> diccionario;
        static {
                // Each key's list holds lines that are appended unchanged after the caller's
                // indentation, so the tabs inside each string add to it. A new ArrayList is
                // created before every put because the map keeps the list reference. Refilling the
                // same list would change the entry already stored.
                diccionario = new HashMap<String, ArrayList<String>>();
                // True when the seen ball angle is strictly between -180 and -10; for example, -45
                // matches. Angles from -10 to 10 match neither this entry nor VISION-ballAtLeft.
                ArrayList<String> al = new ArrayList<String>();
                al.add("	<and>\n");
                al.add("		<greater-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"ball.seen.angle\"/>\n");
                al.add("			<decimal-value value=\"-180\"/>\n");
                al.add("		</greater-than>\n");
                al.add("		<less-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"ball.seen.angle\"/>\n");
                al.add("			<decimal-value value=\"-10\"/>\n");
                al.add("		</less-than>\n");
                al.add("	</and>\n");
                diccionario.put("VISION-ballAtRight", al);

                // Mirror of the previous entry: the angle must be strictly between 10 and 180. For
                // example, 30 matches, while exactly 10 does not.
                al = new ArrayList<String>();
                al.add("	<and>\n");
                al.add("		<greater-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"ball.seen.angle\"/>\n");
                al.add("			<decimal-value value=\"10\"/>\n");
                al.add("		</greater-than>\n");
                al.add("		<less-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"ball.seen.angle\"/>\n");
                al.add("			<decimal-value value=\"180\"/>\n");
                al.add("		</less-than>\n");
                al.add("	</and>\n");
                diccionario.put("VISION-ballAtLeft", al);
                // All four checks must hold: the ball was just seen, the absolute relative y speed
                // is under 150, the relative x speed is under 150, and retrieve-kick for the
                // option's angle and table-id does not return action.nothing.
                al = new ArrayList<String>();
                al.add("	<and>\n");
                al.add("		<boolean-input-symbol-ref ref=\"ball.just-seen\"/>\n");
                al.add("		<less-than>\n");
                al.add(" 			<decimal-input-function-call ref=\"abs\">\n");
                al.add(" 				<with-parameter ref=\"abs.value\">\n");
                al.add(" 					<decimal-input-symbol-ref ref=\"ball.seen.relative-speed.y\"/>\n");
                al.add("				</with-parameter>\n");
                al.add("			</decimal-input-function-call>\n");
                al.add(" 			<decimal-value value=\"150\"/>\n");
                al.add("		</less-than>\n");
                al.add("		<less-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"ball.seen.relative-speed.x\"/>\n");
                al.add("			<decimal-value value=\"150\"/>\n");
                al.add("		</less-than>\n");
                al.add("		<not-equal-to>\n");
                al.add(" 			<decimal-input-function-call ref=\"retrieve-kick\">\n");
                al.add("				<with-parameter ref=\"retrieve-kick.angle\">\n");
                al.add(" 					<option-parameter-ref ref=\"approach-and-kick.angle\"/>\n");
                al.add(" 				</with-parameter>\n");
                al.add(" 				<with-parameter ref=\"retrieve-kick.table-id\">\n");
                al.add(" 					<option-parameter-ref ref=\"approach-and-kick.table-id\"/>\n");
                al.add(" 				</with-parameter>\n");
                al.add(" 			</decimal-input-function-call>\n");
                al.add(" 			<constant-ref ref=\"action.nothing\"/>\n");
                al.add("  		</not-equal-to>\n");
                al.add("	</and>\n");
                diccionario.put("VISION-shootDistance", al);
                al = new ArrayList<String>();
                // A bare comparison with no and wrapper: the ball's distance to the own penalty
                // area must be below -100.
                al.add("	<less-than>\n");
                al.add(" 		<decimal-input-symbol-ref ref=\"ball.seen.distance-to-own-penalty-area\"/>\n");
                al.add("		<decimal-value value=\"-100\"/>\n");
                al.add("	</less-than>\n");
                diccionario.put("VISION-ballOnOwnPenaltyArea", al);
                // The ball must have been seen less than 1000 ago and be closer than the
                // ball-near-distance constant, which is referenced by name and not given a value
                // here.
                al = new ArrayList<String>();
                al.add(" 	<and>\n");
                al.add(" 		<less-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"ball.time-since-last-seen\"/>\n");
                al.add(" 			<decimal-value value=\"1000\"/>\n");
                al.add("		</less-than>\n");
                al.add(" 		<less-than>\n");
                al.add(" 			<decimal-input-symbol-ref ref=\"ball.seen.distance\"/>\n");
                al.add(" 			<constant-ref ref=\"ball-near-distance\"/>\n");
                al.add("  		</less-than>\n");
                al.add(" 	</and>\n");
                diccionario.put("VISION-ballNear", al);

                // A single boolean reference, so the whole fragment is one line.
                al = new ArrayList<String>();
                al.add("	<boolean-input-symbol-ref ref=\"ball.is-handled-at-the-moment\"/>\n");
                diccionario.put("VISION-ballVeryNear", al);

                // Both the best angle to the opponent goal and the seen ball angle must lie
                // strictly inside (-10, 10). For example, goal 5 with ball -3 matches, while goal
                // 12 fails.
                al = new ArrayList<String>();
                al.add(" 	<and>\n");
                al.add(" 		<less-than>\n");
                al.add(" 			<decimal-input-symbol-ref ref=\"angle.best-angle-to-opponent-goal\"/>\n");
                al.add(" 			<decimal-value value=\"10\"/>\n");
                al.add(" 		</less-than>\n");
                al.add(" 		<greater-than>\n");
                al.add(" 			<decimal-input-symbol-ref ref=\"angle.best-angle-to-opponent-goal\"/>\n");
                al.add(" 			<decimal-value value=\"-10\"/>\n");
                al.add(" 		</greater-than>\n");
                al.add(" 		<less-than>\n");
                al.add(" 			<decimal-input-symbol-ref ref=\"ball.seen.angle\"/>\n");
                al.add(" 			<decimal-value value=\"10\"/>\n");
                al.add(" 		</less-than>\n");
                al.add(" 		<greater-than>\n");
                al.add(" 			<decimal-input-symbol-ref ref=\"ball.seen.angle\"/>\n");
                al.add(" 			<decimal-value value=\"-10\"/>\n");
                al.add(" 		</greater-than>\n");
                al.add(" 	</and>\n");
                diccionario.put("VISION-goalVisible", al);
                al = new ArrayList<String>();

                // Uses less-than-or-equal-to, so a robot distance of exactly -100 counts, whereas
                // the ball version above needs strictly less than -100.
                al.add("	<less-than-or-equal-to>\n");
                al.add(" 		<decimal-input-symbol-ref ref=\"robot-pose.distance-to-own-penalty-area\"/>\n");
                al.add(" 		<decimal-value value=\"-100\"/>\n");
                al.add(" 	</less-than-or-equal-to>\n");
                diccionario.put("VISION-robotOnOwnPenaltyArea", al);

                // Pose validity must exceed 0.4, the distance to the kickoff point must be under
                // 80, and the robot angle must lie within 10 either side of own-kickoff.angle. The
                // first line is an XML comment, and it is copied into the output like any other
                // line.
                al = new ArrayList<String>();
                al.add("<!-- altamente experimental, checar la validez de own.kickoff.x-->\n");
                al.add("<and>\n");
                al.add("	<greater-than>\n");
                al.add("		<decimal-input-symbol-ref ref=\"robot-pose.validity\"/>\n");
                al.add("		<decimal-value value=\"0.4\"/>\n");
                al.add("	</greater-than>\n");
                al.add("	<less-than>\n");
                al.add("		<decimal-input-function-call ref=\"distance-to\">\n");
                al.add("			<with-parameter ref=\"distance-to.x\">\n");
                al.add("				<option-parameter-ref ref=\"own-kickoff.x\"/>\n");
                al.add("			</with-parameter>\n");
                al.add("			<with-parameter ref=\"distance-to.y\">\n");
                al.add("				<option-parameter-ref ref=\"own-kickoff.y\"/>\n");
                al.add("			</with-parameter>\n");
                al.add("		</decimal-input-function-call>\n");
                al.add("		<decimal-value value=\"80\"/>\n");
                al.add("	</less-than>\n");
                al.add("	<less-than>\n");
                al.add("		<decimal-input-symbol-ref ref=\"robot-pose.angle\"/>\n");
                al.add("			<plus>\n");
                al.add("				<option-parameter-ref ref=\"own-kickoff.angle\"/>\n");
                al.add("				<decimal-value value=\"10\"/>\n");
                al.add("			</plus>\n");
                al.add("	</less-than>\n");
                al.add("	<greater-than>\n");
                al.add("		<decimal-input-symbol-ref ref=\"robot-pose.angle\"/>\n");
                al.add("			<minus>\n");
                al.add("				<option-parameter-ref ref=\"own-kickoff.angle\"/>\n");
                al.add("				<decimal-value value=\"10\"/>\n");
                al.add("			</minus>\n");
                al.add("	</greater-than>\n");
                al.add("</and>\n");
                diccionario.put("VISION-onPosition", al);

                // Validity above 0.4 and robot-pose.x minus own-kickoff.x above 20; for example,
                // robot x 50 with kickoff x 20 gives 30 and matches.
                al = new ArrayList<String>();
                al.add("<!-- altamente experimental, checar la validez de own.kickoff.x-->\n");
                al.add("<and>\n");
                al.add("	<greater-than>\n");
                al.add("		<decimal-input-symbol-ref ref=\"robot-pose.validity\"/>\n");
                al.add("		<decimal-value value=\"0.4\"/>\n");
                al.add("	</greater-than>\n");
                al.add("	<greater-than>\n");
                al.add("			<minus>\n");
                al.add("				<decimal-input-symbol-ref ref=\"robot-pose.x\"/>\n");
                al.add("				<decimal-input-symbol-ref ref=\"own-kickoff.x\"/>\n");
                al.add("			</minus>\n");
                al.add("			<decimal-value value=\"20\"/>\n");
                al.add("	</greater-than>\n");
                al.add("</and>\n");
                diccionario.put("VISION-positionAtLeft", al);

                // Same test with the subtraction reversed: own-kickoff.x minus robot-pose.x must
                // exceed 20. For example, robot x 0 with kickoff x 30 matches.
                al = new ArrayList<String>();
                al.add("<!-- altamente experimental, checar la validez de own.kickoff.x-->\n");
                al.add("<and>\n");
                al.add("	<greater-than>\n");
                al.add("		<decimal-input-symbol-ref ref=\"robot-pose.validity\"/>\n");
                al.add("		<decimal-value value=\"0.4\"/>\n");
                al.add("	</greater-than>\n");
                al.add("	<greater-than>\n");
                al.add("			<minus>\n");
                al.add("				<decimal-input-symbol-ref ref=\"own-kickoff.x\"/>\n");
                al.add("				<decimal-input-symbol-ref ref=\"robot-pose.x\"/>\n");
                al.add("			</minus>\n");
                al.add("			<decimal-value value=\"20\"/>\n");
                al.add("	</greater-than>\n");
                al.add("</and>\n");
                diccionario.put("VISION-positionAtRight", al);

                // Uses the y axis: own-kickoff.y minus robot-pose.y must exceed 20, with validity
                // above 0.4.
                al = new ArrayList<String>();
                al.add("<!-- altamente experimental, checar la validez de own.kickoff.x-->\n");
                al.add("<and>\n");
                al.add("	<greater-than>\n");
                al.add("		<decimal-input-symbol-ref ref=\"robot-pose.validity\"/>\n");
                al.add("		<decimal-value value=\"0.4\"/>\n");
                al.add("	</greater-than>\n");
                al.add("	<greater-than>\n");
                al.add("			<minus>\n");
                al.add("				<decimal-input-symbol-ref ref=\"own-kickoff.y\"/>\n");
                al.add("				<decimal-input-symbol-ref ref=\"robot-pose.y\"/>\n");
                al.add("			</minus>\n");
                al.add("			<decimal-value value=\"20\"/>\n");
                al.add("	</greater-than>\n");
                al.add("</and>\n");
                diccionario.put("VISION-positionAtFront", al);

                // Reverse of the front test: robot-pose.y minus own-kickoff.y must exceed 20.
                al = new ArrayList<String>();
                al.add("<!-- altamente experimental, checar la validez de own.kickoff.x-->\n");
                al.add("<and>\n");
                al.add("	<greater-than>\n");
                al.add("		<decimal-input-symbol-ref ref=\"robot-pose.validity\"/>\n");
                al.add("		<decimal-value value=\"0.4\"/>\n");
                al.add("	</greater-than>\n");
                al.add("	<greater-than>\n");
                al.add("			<minus>\n");
                al.add("				<decimal-input-symbol-ref ref=\"robot-pose.y\"/>\n");
                al.add("				<decimal-input-symbol-ref ref=\"own-kickoff.y\"/>\n");
                al.add("			</minus>\n");
                al.add("			<decimal-value value=\"20\"/>\n");
                al.add("	</greater-than>\n");
                al.add("</and>\n");
                diccionario.put("VISION-positionAtBack", al);
                // Same single boolean, ball.just-seen, that starts the shootDistance fragment.
                al = new ArrayList<String>();
                al.add("	<boolean-input-symbol-ref ref=\"ball.just-seen\"/>\n");
                diccionario.put("VISION-ballFound", al);

                // goal-kick-angle strictly between 180 and 360. An angle of exactly 180 matches
                // neither this entry nor VISION-goalAtLeft, which covers 0 to 180 exclusive.
                al = new ArrayList<String>();
                al.add("	<and>\n");
                al.add("		<greater-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"angle.goal-kick-angle\"/>\n");
                al.add("			<decimal-value value=\"180\"/>\n");
                al.add("		</greater-than>\n");
                al.add("		<less-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"angle.goal-kick-angle\"/>\n");
                al.add("			<decimal-value value=\"360\"/>\n");
                al.add("		</less-than>\n");
                al.add("	</and>\n");
                diccionario.put("VISION-goalAtRight", al);
                al = new ArrayList<String>();
                al.add("	<and>\n");
                al.add("		<greater-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"angle.goal-kick-angle\"/>\n");
                al.add("			<decimal-value value=\"0\"/>\n");
                al.add("		</greater-than>\n");
                al.add("		<less-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"angle.goal-kick-angle\"/>\n");
                al.add("			<decimal-value value=\"180\"/>\n");
                al.add("		</less-than>\n");
                al.add("	</and>\n");
                diccionario.put("VISION-goalAtLeft", al);
                // goal-kick-angle strictly between 45 and 270.
                al = new ArrayList<String>();
                al.add("	<and>\n");
                al.add("		<greater-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"angle.goal-kick-angle\"/>\n");
                al.add("			<decimal-value value=\"45\"/>\n");
                al.add("		</greater-than>\n");
                al.add("		<less-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"angle.goal-kick-angle\"/>\n");
                al.add("			<decimal-value value=\"270\"/>\n");
                al.add("		</less-than>\n");
                al.add("	</and>\n");
                diccionario.put("VISION-goalAtBack", al);
                al = new ArrayList<String>();
                al.add("	<and>\n");
                al.add("		<greater-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"angle.goal-kick-angle\"/>\n");
                al.add("			<decimal-value value=\"270\"/>\n");
                al.add("		</greater-than>\n");
                al.add("		<less-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"angle.goal-kick-angle\"/>\n");
                al.add("			<decimal-value value=\"45\"/>\n");
                al.add("		</less-than>\n");
                al.add("	</and>\n");
                diccionario.put("VISION-goalAtFront", al);
                // The ball must have been seen at some point and its seen x coordinate must be
                // negative.
                al = new ArrayList<String>();
                al.add("	<and>\n");
                al.add("		<boolean-input-symbol-ref ref=\"ball.ball-was-seen\"/>\n");
                al.add("		<less-than>\n");
                al.add("			<decimal-input-symbol-ref ref=\"ball.seen.x\"/>\n");
                al.add("			<decimal-value value=\"0\"/>\n");
                al.add("		</less-than>\n");
                al.add("	</and>\n");
                diccionario.put("VISION-ballOnOwnField", al);
        }

        /**
         * All state and behaviour are static, so an instance carries nothing.
         */
        public EventTransformer() {

        }

        /**
         * Returns the XML text for es, indented one tab deeper than tabulador. Events are written
         * in the set's index order.
         */
        public static String getTransformedEvents(EventSet es, String tabulador) {
                StringBuilder sb = new StringBuilder();
                // A null set yields an empty string, not an empty condition element.
                if (es == null) {
                        return sb.toString();
                }
                // Example: with tabulador "\t", condition is written at "\t\t"; with two or more
                // events, and and every event line are written at "\t\t\t".
                tabulador += "\t";
                sb.append(tabulador);
                sb.append("<condition description=\"TecRams parsed condition\"> \n");
                // With exactly one event, that event sits directly inside condition. With zero
                // events, only the opening and closing condition lines are produced.
                if (es.size() > 1){
                        tabulador+= "\t";
                        sb.append(tabulador);
                        sb.append("<and>\n");
                }
                for (int i = 0; i < es.size(); i++) {
                        Event e = es.get(i);
                        // Analog events are tested first and never pass through the NOT handling
                        // below, so their operator is not applied.
                        if (e instanceof AnalogEvent) {
                                AnalogEvent ae = (AnalogEvent) e;
                                sb.append(analogEvent(ae, tabulador));
                        } else if ((e != null) && diccionario.containsKey(e.getName())) {
                                // NOT negates the whole fragment
                                if (e.getOperator() == Event.NOT) {
                                        sb.append(tabulador + "<not>\n");
                                }
                                // Each stored line gets the current indentation prepended, on top
                                // of the tabs already inside the string.
                                for (String str : diccionario.get(e.getName())) {
                                        sb.append(tabulador);
                                        sb.append(str);
                                }
                                if (e.getOperator() == Event.NOT) {
                                        sb.append(tabulador + "</not>\n");
                                }
                        } else {
                                // Names not in the dictionary still produce output: an XML comment
                                // built from the event's string form, plus a console message using
                                // its name.
                                sb.append(tabulador);
                                sb.append("<!-- No se reconoce el evento " + e + " -->\n");
                                System.out.println("(EventTransformer)No se reconocio el evento: " + e.getName());
                        }
                }
                // Must mirror the opening test so that and is closed only when it was opened.
                if(es.size()>1){
                        sb.append(tabulador);
                        sb.append("</and>\n");
                        // Drops the extra tab added for and. Example: "\t\t\t" becomes "\t\t", so
                        // the closing condition lines up with its opening line.
                        tabulador = tabulador.substring(0, tabulador.length() - 1);
                }
                sb.append(tabulador);
                sb.append("</condition>\n");
                return sb.toString();
        }

        /**
         * Builds one comparison for an analog event from its robot event name and threshold. The
         * indentation passed in is used as is, with no extra level added.
         */
        private static String analogEvent(AnalogEvent ae, String tabulador) {
                StringBuilder sb = new StringBuilder();
                String type = ae.getRobotEvent().getName();
                Long quantity = ae.getThreshold();
                // For the timer type, the event's comparison operator is not used: the output is
                // always "time in state greater than threshold". For example, a threshold of 3000
                // produces decimal-value 3000.
                if (type.equals("timer")) {
                        sb.append(tabulador + "	<greater-than>\n");
                        sb.append(tabulador + "		<time-of-state-execution/>\n");
                        sb.append(tabulador + "		<decimal-value value=\"" + quantity + "\"/>\n");
                        sb.append(tabulador + "	</greater-than>\n");
                } else {
                        // Maps the event's comparison text to the matching XML element name.
                        String comparison = ae.operadorToString();
                        // A comparison string outside the listed ones leaves operator null, and
                        // the element is then written as <null>.
                        String operator = null;
                        if (comparison.equals("greater")) {
                                operator = "greater-than";
                        } else if (comparison.equals("less")) {
                                operator = "less-than";
                        } else if (comparison.equals("greater or equal")) {
                                operator = "greater-than-or-equal-to";
                        } else if (comparison.equals("less or equal")) {
                                operator = "less-than-or-equal-to";
                        } else if (comparison.equals("equal")) {
                                operator = "equal-to";
                        } else if (comparison.equals("not equal")) {
                                operator = "not-equal-to";
                        }
                        sb.append(tabulador + "<" + operator + ">\n");
                        // Only angleToBall and distanceToBall get operands. Any other type writes
                        // the operator element with nothing inside.
                        if (type.equals("angleToBall")) {
                                sb.append(getAngleToBall(quantity.longValue(), tabulador));
                        } else if (type.equals("distanceToBall")) {
                                sb.append(getDistanceToBall(quantity, tabulador));
                        }
                        sb.append(tabulador + "</" + operator + ">\n");
                }
                return sb.toString();
        }

        /**
         * Left operand is the seen ball angle; right operand is the threshold, written one tab
         * deeper than the caller's indentation.
         */
        private static String getAngleToBall(long quantity, String tabulador) {
                StringBuilder sb = new StringBuilder();
                sb.append(tabulador + "	<decimal-input-symbol-ref ref=\"ball.seen.angle\"/>\n");
                sb.append(tabulador + "	<decimal-value value=\"" + quantity + "\"/>\n");
                return sb.toString();
        }

        /**
         * Left operand is a distance-to call whose x and y parameters refer to ball.seen.x and
         * ball.seen.y; right operand is the threshold.
         */
        private static String getDistanceToBall(Long quantity, String tabulador) {
                StringBuilder sb = new StringBuilder();
                sb.append(tabulador + "	<decimal-input-function-call ref=\"distance-to\">\n");
                sb.append(tabulador + "		<with-parameter ref=\"distance-to.x\">\n");
                sb.append(tabulador + "			<option-parameter-ref ref=\"" + "ball.seen.x" + "\"/>\n");
                sb.append(tabulador + "		</with-parameter>\n");
                sb.append(tabulador + "		<with-parameter ref=\"distance-to.y\">\n");
                sb.append(tabulador + "			<option-parameter-ref ref=\"" + "ball.seen.y" + "\"/>\n");
                sb.append(tabulador + "		</with-parameter>\n");
                sb.append(tabulador + "	</decimal-input-function-call>\n");
                sb.append(tabulador + "	<decimal-value value=\"" + quantity + "\"/>\n");
                return sb.toString();
        }

        /**
         * Demo run with five events, so the output is wrapped in and. The fourth name has no
         * VISION- prefix, so it is not a dictionary key and takes the unrecognized branch,
         * printing both the XML comment and the console message.
         */
        public static void main(String[] args) {
                EventSet es = new EventSet();
                es.add(new RobotBooleanEvent("VISION-ballAtRight", 1, Event.VISION));
                es.add(new RobotBooleanEvent("VISION-ballAtLeft", 2, Event.VISION));
                es.add(new RobotBooleanEvent("VISION-shootDistance", 3, Event.VISION));
                es.add(new RobotBooleanEvent("ballOnOwnPenaltyArea", 4, Event.VISION));
                es.add(new RobotBooleanEvent("VISION-ballFound", 5, Event.VISION));
                System.out.println(EventTransformer.getTransformedEvents(es, "	"));
        }
}
