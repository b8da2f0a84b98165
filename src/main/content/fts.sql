-- Full-text database (res/raw/fts). MakeContent.java runs this with the content database attached
-- as "base" and a strip_tags(html) function that turns the article HTML into plain text.
CREATE VIRTUAL TABLE fts USING fts5(title, definition, _id UNINDEXED);
CREATE TABLE parameters(ParameterName TEXT PRIMARY KEY, ParameterValue TEXT);
INSERT INTO parameters VALUES('dbversion', '1');
INSERT INTO fts(title, definition, _id)
  SELECT d.Name, strip_tags(s.definition), d._id FROM base.dictionary d JOIN base.src_text s USING(_id);
