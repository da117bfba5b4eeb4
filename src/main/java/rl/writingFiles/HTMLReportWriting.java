/*
 * Writes an HTML report of a learning run to path + fileName + '.html'. It holds a header with the
 * run's start and end times, then one table row per ReportObject with its iteration, selected
 * action names, reward, average and debug text. writeFile() writes the head, body and closing
 * parts in that order and closes the writer at the end, so each instance writes its file once. The
 * form and table opened in the body are closed only in the closing part, so the three writers make
 * complete markup only when run together.
 */
package rl.writingFiles;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import rl.writingFiles.objects.ReportObject;

public class HTMLReportWriting {

	/**
	 * The constructor opens this writer, truncating any existing file, and
	 * writeClosePrerrequisites() closes it.
	 */
	private FileWriter writer;

	private final String extension = ".html";

	/**
	 * Rows are written in the list's order.
	 */
	private ArrayList<ReportObject> reportObjects;

	/**
	 * Start time shown in the header; the end time is taken when writeBody() runs.
	 */
	private Date initial;

	public HTMLReportWriting(String path, String fileName,
			ArrayList<ReportObject> reportObjects, Date initial)
			throws IOException {
		this.initial = initial;
		this.reportObjects = reportObjects;
		writer = new FileWriter(path + fileName + extension);
	}

	/**
	 * Defines the Estilo classes that the body's cells refer to.
	 */
	private void writeStyles() throws IOException {
		writer.write("\t\t<style type='text/css'>\n");

		writer.write("\t\t<!--\n");
		writer
				.write("\t\t\t.Estilo3 {font-family: Arial, Helvetica, sans-serif; font-size: 14px; }\n");
		writer.write("\t\t\t.Estilo6 {font-size: 12px}\n");
		writer
				.write("\t\t\t.Estilo7 {font-family: Arial, Helvetica, sans-serif; font-size: 14px; font-weight: bold; }\n");
		writer.write("\t\t\t.Estilo11 {font-family: Arial, Helvetica, sans-serif}\n");
		writer
				.write("\t\t\t.Estilo12 {font-family: Arial, Helvetica, sans-serif; font-size: 12px; }\n");
		writer.write("\t\t-->\n");

		writer.write("\t\t</style>\n");
	}

	/**
	 * Opens html and head; head is closed here, but html stays open until
	 * writeClosePrerrequisites().
	 */
	private void writeOpenPrerrequisites() throws IOException {
		writer
				.write("<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>\n");
		writer.write("<html xmlns='http://www.w3.org/1999/xhtml'>\n");

		writer.write("\t<head>\n");

		writer
				.write("\t\t<meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1' />\n");
		writer.write("\t\t<title>BADRL Report File</title>\n");

		writeStyles();

		writer.write("\t</head>\n");
	}

	private void writeBody() throws IOException {
		// The end time is the moment the body starts being written, not the moment the file is
		// closed.
		Date fin = new Date();
		final String tab = "\t\t";
		final String trTab = tab + tab;
		final String endline = "\n";
		writer.write("\t<body>\n");

		writer
				.write(tab
						+ "<p align='center'><img src='title.png' width='751' height='48' /></p>"
						+ endline);

		writer.write(tab
				+ "<p align='center'><img src='report.png' width='180' height='31' /> </p>"
				+ endline);

		writer.write(tab + "<table width='100%' border='0'>" + endline);
		writer.write(tab + "\t" + "<tr>" + endline);

		writer
				.write(tab
						+ "\t\t"
						+ "<td width='50%' class='Estilo3'><div align='left'><b>Initial Time:</b> <i>"
						+ initial.toString() + "</i></div></td>" + endline);

		writer
				.write(tab
						+ "\t\t"
						+ "<td width='50%' class='Estilo3'><div align='right'><b>Final Time:</b> <i>"
						+ fin.toString() + "</i></div></td>" + endline);

		writer.write(tab + "\t" + "</tr>" + endline);
		writer.write(tab + "</table>" + endline);
		writer.write(tab + "<hr />" + endline);

		// The form opened here and the results table below both stay open;
		// writeClosePrerrequisites() closes them after the last row.
		writer.write(tab
				+ "<form id='badrlForm' name='badrlForm' method='post' action=''>"
				+ endline);

		writer.write(tab + "\t"
				+ "<table width='100%' border='1' bordercolor='#000000'>"
				+ endline);

		// Header row with five columns whose widths add up to 100% (9+28+7+9+47).
		writer.write(trTab + "<tr>" + endline);

		writer
				.write(trTab
						+ "\t"
						+ "<td width='9%'><div align='center' class='Estilo3'><strong>QL Iteration Number </strong></div></td>"
						+ endline);

		writer
				.write(trTab
						+ "\t"
						+ "<td width='28%'><div align='center' class='Estilo7'>Selected Actions </div></td>"
						+ endline);

		writer
				.write(trTab
						+ "\t"
						+ "<td width='7%'><div align='center' class='Estilo7'>Reward</div></td>"
						+ endline);

		writer
				.write(trTab
						+ "\t"
						+ "<td width='9%' bgcolor='#0099FF'><div align='center' class='Estilo7'>Average</div></td>"
						+ endline);

		writer
				.write(trTab
						+ "\t"
						+ "<td width='47%'><div align='center' class='Estilo7'>Debug</div></td>"
						+ endline);

		writer.write(trTab + "</tr>" + endline);

		for (ReportObject ro : reportObjects) {
			writer.write(trTab + "<tr>" + endline);
			// A negative iteration marks the final summary row: -1 prints 'Finish', while 0 or 3
			// print as numbers.
			writer.write(trTab + "\t"
					+ "<td><div align='center' class='Estilo12'> "
					+ (lessThan(ro.getIteration(), 0) ? "Finish" : ro
							.getIteration()) + " </div></td>" + endline);

			writer.write(trTab + "\t"
					+ "<td><div align='center' class='Estilo12'>" + endline);

			writer.write(trTab + "\t\t" + "<ul>" + endline);

			// Each selected action name becomes its own list item; an empty name list leaves an
			// empty ul.
			for (String name : ro.getNames()) {
				writer.write(trTab + "\t\t\t" + "<li>" + endline);
				writer.write(trTab + "\t\t\t\t" + "<div align='left'>"
						+ name + "</div>" + endline);
				writer.write(trTab + "\t\t\t" + "</li>" + endline);
			}

			writer.write(trTab + "\t\t" + "</ul>" + endline);

			writer.write(trTab + "\t" + "</div></td>" + endline);

			writer.write(trTab + "\t"
					+ "<td><div align='center' class='Estilo12'>"
					+ ro.getReward() + "</div></td>" + endline);

			// The average cell keeps the blue background of its header column.
			writer
					.write(trTab
							+ "\t"
							+ "<td bgcolor='#0099FF'><div align='center'><span class='Estilo11'><span class='Estilo11'><span class='Estilo6'>"
							+ ro.getAverage()
							+ "</span></span></span></div></td>" + endline);

			writer.write(trTab + "\t"
					+ "<td><div align='center' class='Estilo12'>"
					+ ro.getDebug() + "</div></td>" + endline);

			writer.write(trTab + "</tr>" + endline);
		}
	}

	/**
	 * Closes the results table, adds a Reload submit button, then closes the form, body and html
	 * and finally the writer. After this, any further write throws an IOException.
	 */
	private void writeClosePrerrequisites() throws IOException {
		final String tabMasT = "\t\t" + "\t";
		final String endline = "\n";
		writer.write(tabMasT + "</table>" + endline);
		writer.write("\t\t<p align='center'>" + endline);
		writer
				.write(tabMasT
						+ "<input name='Reload' type='submit' id='Reload' value='Reload' />"
						+ endline);
		writer.write("\t\t</p>" + endline);

		writer.write("\t\t</form>" + endline);
		writer.write("\t</body>" + endline);
		writer.write("</html>" + endline);
		writer.close();
	}

	/**
	 * Call this only once per instance, since its last step closes the writer.
	 */
	public void writeFile() throws IOException {
		writeOpenPrerrequisites();
		writeBody();
		writeClosePrerrequisites();
	}

	/**
	 * Plain left < right test, used only for the 'Finish' check.
	 */
	private boolean lessThan(int left, int right) {
		if (left < right)
			return true;
		return false;
	}
}
