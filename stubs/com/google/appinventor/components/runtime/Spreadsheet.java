// Stands in for the Google Sheets component: reads a column of a local CSV sheet.
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.lists.LList;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Spreadsheet implements Component {
  private final Form form;
  private String spreadsheetID = "";

  public Spreadsheet(Form form) {
    this.form = form;
  }

  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void SpreadsheetID(String id) {
    spreadsheetID = id;
  }

  public void ReadColumn(String sheetName, String column) throws IOException {
    File sheet = new File(System.getProperty("spreadsheet.dir", "stubs/sheets"), spreadsheetID + "/" + sheetName + ".csv");
    if (!sheet.isFile()) throw new YailRuntimeError("Sheet " + sheetName + " not found: " + sheet, "Spreadsheet");
    int index = column.toUpperCase().charAt(0) - 'A';
    LList cells = new LList();
    for (String row : Files.readAllLines(sheet.toPath())) {
      String[] fields = row.split(",", -1);
      cells.add(index < fields.length ? fields[index] : "");
    }
    // GotColumn fires here before ReadColumn returns; the Google Sheets component answers after an
    // asynchronous network read.
    EventDispatcher.dispatchEvent(this, "GotColumn", sheetName, column, cells, cells.size());
  }
}
