/*
 * Writes an HTML table with one mark column per behavior set, plus best and average columns. It
 * also writes a second file with the same name plus ".txt", holding comma-separated averages.
 * Calls go constructor, then writeResult per generation, next to start a new table, and close to
 * finish both files.
 */
package dordeFen;

import biology.BehaviorSetGen;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class Report {
	FileWriter fileWriter;
	FileWriter averageWriter;
	/**
	 * Running total of one row's marks; writeResult resets it after writing, so it never carries
	 * over between rows.
	 */
	double markSum = 0;

	Report(final String fileName, final Population pop) {
		try {
			fileWriter = new FileWriter(fileName);
			averageWriter = new FileWriter(fileName + ".txt");
			fileWriter.write(parseHeader(pop));
			fileWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private String parseHeader(final Population pop) {
		StringBuilder sb = new StringBuilder();
		sb.append("<html><body><table border=\"1\">\n<tr><th>Generacion</th>");
		ArrayList<BehaviorSetGen> sets = pop.getBehaviorSetGen();
		for (int i = 0; i < sets.size(); i++) {
			sb.append("<th>" + sets.get(i).getName() + "</th>");
		}
		sb.append("<th>mejor</th>\n");
		sb.append("<th>promedio</th></tr>\n");
		return sb.toString();
	}

	/**
	 * Appends one row: the generation, each mark, the best set's name or "---" when null, and the
	 * mean. For example, marks 2.0 and 4.0 give 3.0. An empty marks list gives 0.0/0, which is
	 * NaN.
	 */
	public void writeResult(final int generation, final ArrayList<Double> marks,
			final BehaviorSetGen best) {
		StringBuilder sb = new StringBuilder();
		sb.append("<tr><td>" + generation + "</td>");
		for (int i = 0; i < marks.size(); i++) {
			sb.append("<td>" + marks.get(i) + "</td>");
			markSum += marks.get(i);
		}
		if (best == null) {
			sb.append("<td>---</td>");
		} else {
			sb.append("<td>" + best.getName() + "</td>");
		}
		sb.append("<td>" + markSum / marks.size() + "</td></tr>\n");
		try {
			fileWriter.append(sb.toString());
			fileWriter.flush();
			averageWriter.write(markSum / marks.size() + ", ");
			markSum = 0;
			averageWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the current table and opens a new one headed with the given population's set names.
	 */
	public void next(final Population pop) {
		try {
			fileWriter.append("</table><p>\n<table border=\"1\">");
			StringBuilder sb = new StringBuilder();
			ArrayList<BehaviorSetGen> sets = pop.getBehaviorSetGen();
			sb.append("<tr><th>Generacion</th>");
			for (int i = 0; i < sets.size(); i++) {
				sb.append("<th>" + sets.get(i).getName() + "</th>");
			}
			sb.append("<th>mejor</th></tr>\n");
			fileWriter.append(sb.toString());
			fileWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void close() {
		try {
			fileWriter.append("</table></body></html>");
			fileWriter.close();
			averageWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes only the header for a search population and closes, leaving an empty table.
	 */
	public static void main(final String args[]) {
		Population pop = new Population(IndividualType.search);
		Report report = new Report("genetic/report.html", pop);
		report.close();
	}
}
